package com.dallara.hpm.hypertalk_meeting_android.models;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

public class MultiTouchListener implements View.OnTouchListener {
    public MainPageActivity mainActivity;
    public MultiTouchListener(MainPageActivity activity) {
        mainActivity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*
                 save x and y when user touch the screen
                 */
                mPrevX = motionEvent.getX();
                mPrevY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                /*
                 move the view by the offset from the touch point
                 */
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();

                ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
                // The down position is relative to the view and the raw position is in screen
                // coordinates. The difference therefore keeps the original touch point under the
                // finger, and after removing the parent's screen offset it is applied as margins
                // inside the parent.
                View parent = (View) view.getParent();
                int[] parentLoc = new int[2];
                parent.getLocationOnScreen(parentLoc);
                mlp.setMargins((int)(x - mPrevX) - parentLoc[0] - parent.getPaddingLeft(),
                        (int)(y - mPrevY) - parentLoc[1] - parent.getPaddingTop(), 0, 0);

                // The params are replaced with new RelativeLayout params, so the view must sit in
                // a RelativeLayout and any layout rules it had are dropped.
                view.setLayoutParams(new RelativeLayout.LayoutParams(mlp));
                break;
        }

        // Returning true consumes every event, so ACTION_MOVE keeps arriving after ACTION_DOWN.
        return true;
    }

    private float mPrevX;
    private float mPrevY;
}
