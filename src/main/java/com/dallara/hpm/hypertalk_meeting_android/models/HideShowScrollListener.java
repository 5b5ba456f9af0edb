/*
 * Calls onHide or onShow once vertical scrolling in one direction passes 20 pixels, remembering
 * which of the two it last reported.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HideShowScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    public HideShowScrollListener() {}
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The threshold is checked before this event's dy is added, so the event after the total
        // passes 20 is the one that fires: dy 15 then 10 gives 25, and the next call hides.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Only scrolling toward a state change is counted; scrolling back the other way is not
        // subtracted.
        if((controlsVisible && dy>0) || (!controlsVisible && dy<0)) {
            scrolledDistance += dy;
        }
    }
    public abstract void onHide();
    public abstract void onShow();
}
