/*
 * One success callback per HTTP verb plus onError; only POST success and onError also receive a
 * Context.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface VolleyCallback {
    void onSuccessPOST(Context context, JSONObject result);
    void onSuccessGET(JSONObject result);
    void onSuccessPUT(JSONObject result);
    void onSuccessDELETE(JSONObject result);
    void onError(VolleyError error, JSONObject errObject, Context context);

}
