/*
 * Keeps the ad view and banner image in step with the footer slide animation that
 * ListScrollListener starts. They are shown as a slide-in begins and hidden only after a slide-out
 * ends, based on footerVisible read through the scroll listener's activity.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;
import android.view.animation.Animation;

class ContentAnimationListener implements Animation.AnimationListener {

    final ListScrollListener scrollListener;

    ContentAnimationListener(ListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (scrollListener.activity.footerVisible) {
            scrollListener.activity.adView.setVisibility(View.VISIBLE);
            scrollListener.activity.bannerImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding waits until the end so the views stay visible while they slide away;
        // footerVisible is read at that moment, not when the animation began.
        if (!scrollListener.activity.footerVisible) {
            scrollListener.activity.adView.setVisibility(View.INVISIBLE);
            scrollListener.activity.bannerImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
