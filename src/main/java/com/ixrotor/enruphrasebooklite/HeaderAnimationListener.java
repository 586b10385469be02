/*
 * Shows or hides the three header views around the header slide animation that ListScrollListener
 * starts. They become visible when a slide-in begins and invisible once a slide-out ends, decided
 * by the activity's footerVisible flag at each callback.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.view.animation.Animation;

class HeaderAnimationListener implements Animation.AnimationListener {

    final ListScrollListener scrollListener;

    HeaderAnimationListener(ListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (scrollListener.activity.footerVisible) {
            scrollListener.activity.header1.setVisibility(View.VISIBLE);
            scrollListener.activity.header2.setVisibility(View.VISIBLE);
            scrollListener.activity.header3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding waits for the end so the header is seen sliding away before it disappears.
        if (!scrollListener.activity.footerVisible) {
            scrollListener.activity.header1.setVisibility(View.INVISIBLE);
            scrollListener.activity.header2.setVisibility(View.INVISIBLE);
            scrollListener.activity.header3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
