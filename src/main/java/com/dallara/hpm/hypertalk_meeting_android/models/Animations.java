/*
 * Forwards banner requests unchanged to the single AnimationFunc instance that each Animations
 * object owns.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.app.Activity;

public class Animations {
    AnimationFunc animation = new AnimationFunc();
    public void setAnimation(Activity activity, String title, String text, int icon, int backgroundColor){
        animation.alertMessage(activity, title, text, icon, backgroundColor);
    }
}
