/*
 * Static wrappers that write to Logcat at info, warning, debug and error levels, each gated by the
 * constant D, which is true.
 */
package com.dallara.hpm.hypertalk_meeting_android.models;

import android.util.Log;

public class Logger{
    public static final boolean D = true;
    public static void LogInfo(String TAG,String string){
        if(D) Log.i(TAG, string);
    }
    public static void LogWarrning(String TAG,String string){
        if(D)Log.w(TAG, string);
    }
    public static void LogDebug(String TAG,String string){
        if(D)Log.d(TAG, string);
    }
    public static void LogError(String TAG,String string){
        if(D)Log.e(TAG, string);
    }
}
