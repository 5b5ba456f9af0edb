/*
 * Slides a FrameLayout in from its left or out to its left by its own width over 500 ms, and shows
 * an Alerter banner.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.tapadoo.alerter.Alerter;

public class AnimationFunc {
    public void rightTranslation(FrameLayout frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.bringToFront();
        // Starts one width to the left and ends at the laid-out position; if the view has not been
        // measured yet, getWidth() is 0 and nothing visibly moves.
        TranslateAnimation animate = new TranslateAnimation(0 - frameLayout.getWidth(), 0, 0,0);
        animate.setDuration(500);
        animate.setFillAfter(false);
        frameLayout.startAnimation(animate);
    }
    public void leftTranslation(FrameLayout frameLayout) {
        TranslateAnimation animate = new TranslateAnimation(0,0 - frameLayout.getWidth(),0,0);
        animate.setDuration(500);
        animate.setFillAfter(false);
        frameLayout.startAnimation(animate);
        // Visibility becomes GONE right after the animation is started, not when it ends.
        frameLayout.setVisibility(View.GONE);
    }
    public void alertMessage(Activity activity, String title, String text, int icon, int backgroundColor){
        // backgroundColor goes to setBackgroundColorRes, so it must be a color resource id, not a
        // packed color value; icon is likewise a resource id.
        Alerter.create(activity)
                .setTitle(title)
                .setText(text)
                .setBackgroundColorRes(backgroundColor)
                .setIcon(icon)
                .enableSwipeToDismiss()
                .show();
    }
}
