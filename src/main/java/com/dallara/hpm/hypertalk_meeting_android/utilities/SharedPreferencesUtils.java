/*
 * Static wrappers over one private SharedPreferences file named after the app's package, plus the
 * key names used for tokens, login state and account info. Every method does nothing when the
 * context is null, and the getters then return the same defaults as for a missing key. Writes use
 * apply, so the in-memory value changes at once and the disk write happens in the background.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String TOKEN_TYPE = "token_type";
    public static final String LAST_ACTIVITY = "last_activity";
    public static final String IS_LOGED_IN = "loged_in";
    public static final String LOGIN_TYPE = "login_type";
    public static final String ACCOUNT_INFO = "account_info";

    public static void setLongValue(Context p_context, String p_key, long value) {
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(p_key, value);
            edit.apply();
        }
    }

    /**
     * A missing key and a stored -1 both read back as -1.
     */
    public static long getLongValue(Context p_context, String p_key) {
        long retVal = -1;
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            retVal = prefs.getLong(p_key, -1);
        }
        return retVal;
    }

    public static void setBooleanValue(Context p_context, String p_key, boolean value){
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(p_key, value);
            edit.apply();
        }
    }

    public static boolean getBooleanValue(Context p_context, String p_key) {
        boolean retVal = false;
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            retVal = prefs.getBoolean(p_key, false);
        }
        return retVal;
    }

    /**
     * Passing null as value removes the key under the SharedPreferences editor contract, so
     * getStringValue then returns "".
     */
    public static void setStringValue(Context p_context, String p_key, String value) {
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(p_key, value);
            edit.apply();
        }
    }

    public static String getStringValue(Context p_context, String p_key) {
        String retVal = "";
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            retVal = prefs.getString(p_key, "");
        }
        return retVal;
    }

    /**
     * After removal the getters return their defaults again: -1, false or "".
     */
    public static void removeValueByKey(Context p_context, String p_key) {
        if (null != p_context) {
            SharedPreferences prefs = p_context.getSharedPreferences(p_context.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(p_key);
            edit.apply();
        }
    }

}
