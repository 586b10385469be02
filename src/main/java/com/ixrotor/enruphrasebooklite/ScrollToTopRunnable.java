/*
 * Scrolls the activity's header scroll view all the way to its right end when run.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.View;

class ScrollToTopRunnable implements Runnable {

    final ActivityTwo activity;

    ScrollToTopRunnable(ActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
