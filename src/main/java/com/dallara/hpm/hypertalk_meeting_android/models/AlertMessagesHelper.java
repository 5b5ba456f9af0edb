/*
 * Holds an on-back flag and reports it; onBackPressedAlert returns that flag, and its activity and
 * context arguments do not affect the result.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.app.Activity;
import android.content.Context;

public class AlertMessagesHelper {
    boolean onBackStatus = false;
    public boolean onBackPressedAlert(Activity activity, Context context){
        if(onBackStatus){
            return true;
        }
        else{
            return false;
        }
    }
}
