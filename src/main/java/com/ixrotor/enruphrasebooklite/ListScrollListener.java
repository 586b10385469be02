/*
 * Hides the header and footer while the phrase list scrolls down and brings them back when it
 * scrolls up. onScroll compares the first visible row with the previous one stored on the activity
 * and records the direction. It sets start and end offsets for both bars and starts 300 ms
 * translate animations only when the direction has changed. The two animation listeners then
 * switch the views' visibility. All state lives in ActivityTwo fields, so it carries over between
 * scroll events.
 */
package com.ixrotor.enruphrasebooklite;

import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final ActivityTwo activity;
    /**
     * Section of the shown list: the header animates only for sections below 20 other than 14,
     * while the footer animates in every section.
     */
    private final long section;

    ListScrollListener(ActivityTwo activity, long section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolling has no effect on the bars unless backPage is 0.
        if (activity.backPage == 0) {
            // The id check limits direction tracking to the phrase list, while the offset and
            // animation steps below run for any list this listener is attached to.
            if (view.getId() == activity.phraseListView.getId()) {
                int currentFirst = activity.phraseListView.getFirstVisiblePosition();
                // lastFirstVisible holds the previous first visible row; scrollDirection becomes -1
                // scrolling down and 1 scrolling up.
                if (currentFirst > activity.lastFirstVisible) {
                    if (activity.scrollDirection != -1) {
                        // directionChanged is set only when the direction changes, so the animation
                        // starts once per direction change rather than on every scroll event.
                        activity.directionChanged = true;
                    } else {
                        activity.directionChanged = false;
                    }
                    activity.scrollDirection = -1;
                }
                // An unchanged first row leaves both direction and directionChanged as they were.
                if (currentFirst < activity.lastFirstVisible) {
                    if (activity.scrollDirection != 1) {
                        activity.directionChanged = true;
                    } else {
                        activity.directionChanged = false;
                    }
                    activity.scrollDirection = 1;
                }
                activity.lastFirstVisible = currentFirst;
            }
            // Example: with a 120 px header and scrolling up, the header moves from -120 to 0 and
            // the footer from the ad height to 0, so both slide back in; scrolling down swaps each
            // pair. While the direction is still 0, nothing here is set.
            if (activity.scrollDirection > 0) {
                activity.headerToY = 0;
                activity.headerFromY = -activity.headerLayout.getHeight();
                activity.targH = 0;
                activity.curH = activity.adView.getHeight();
                activity.footerVisible = true;
            } else if (activity.scrollDirection < 0) {
                activity.headerToY = -activity.headerLayout.getHeight();
                activity.headerFromY = 0;
                activity.targH = activity.adView.getHeight();
                activity.curH = 0;
                activity.footerVisible = false;
            }
            if (activity.directionChanged) {
                if (section < 20 && section != 14) {
                    activity.shiftAnimation = new TranslateAnimation(0, 0, activity.headerFromY, activity.headerToY);
                    // Fill-after keeps the header at its end offset once the animation finishes
                    // instead of snapping back.
                    activity.shiftAnimation.setFillAfter(true);
                    activity.shiftAnimation.setDuration(300);
                    activity.shiftAnimation.setAnimationListener(new HeaderAnimationListener(this));
                    activity.headerLayout.startAnimation(activity.shiftAnimation);
                }
                activity.animFooter = new TranslateAnimation(0, 0, activity.curH, activity.targH);
                activity.animFooter.setFillAfter(true);
                activity.animFooter.setDuration(300);
                activity.animFooter.setAnimationListener(new ContentAnimationListener(this));
                activity.footerLayout.startAnimation(activity.animFooter);
                // Cleared so later events that leave the first row unchanged do not restart the
                // animation.
                activity.directionChanged = false;
            }
        }
    }
}
