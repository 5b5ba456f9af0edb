/*
 * Sends the three kinds of login request to the backend and turns a successful response into
 * stored session state. Password login posts the email and password as a URL-encoded form with a
 * Basic authorization header built from client credentials; Facebook and Google logins post a JSON
 * body carrying the provider token and client id to provider-specific endpoints. The object
 * registers itself as the VolleyCallback, so onSuccessPOST and onError report back to the
 * presenter. loginType is set just before each request and read when the response arrives, so it
 * records which kind of login produced the stored tokens.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

import android.content.Context;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.dallara.hpm.hypertalk_meeting_android.models.Logger;
import com.dallara.hpm.hypertalk_meeting_android.utilities.DataRetrievalRequest;
import com.dallara.hpm.hypertalk_meeting_android.utilities.LoginType;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.utilities.VolleyCallback;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInInteractor implements InterfaceLogInInteractor, VolleyCallback {

    private String TAG = "LogInInteractor";

    private String URL_LOGIN = "aaa/login";
    private String BASIC = "Basic ";

    /**
     * NONE until the first request, then PASS or SOCIAL; its toString is saved as login_type on
     * success.
     */
    private LoginType loginType;
    private InterfaceLogInPresenter logInPresenter;

    LogInInteractor(InterfaceLogInPresenter logInPresenter) {
        this.logInPresenter = logInPresenter;
        this.loginType = LoginType.NONE;
    }

    @Override
    public void sendLoginRequest(Context context, String email, String password) {
        loginType = LoginType.PASS;
        // The Basic value is the base64 of client id and secret joined by a colon.
        String basic = BASIC + base64Encoding("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET");
        String url = "https://api.meeting.example/" + URL_LOGIN;

        DataRetrievalRequest
                .sendUrlEncodedPOST(
                        context, email, password, url, true, basic, this);
    }

    @Override
    public void sendFacebookLoginRequest(Context context, String token) {
        String url = "aaa/facebook/login";
        sendSocialLogin(context, token, url);
    }

    @Override
    public void sendGoogleLoginRequest(Context context, String token) {
        String url = "aaa/google/login";
        sendSocialLogin(context, token, url);
    }

    /**
     * Shared by the Facebook and Google paths; the endpoint is appended to the same base URL as
     * the password login. If building the JSON fails, the error is logged and no request is sent,
     * so the presenter receives no callback.
     */
    private void sendSocialLogin(Context context, String token, String endpoint) {
        loginType = LoginType.SOCIAL;
        JSONObject jsonBody;

        try {
            jsonBody = new JSONObject();
            jsonBody.put("access_token", token);
            jsonBody.put("client_id", "YOUR_CLIENT_ID");
        } catch (JSONException e) {
            Logger.LogError(TAG, "JSON ERROR: " + e.toString());
            return;
        }

        String url = "https://api.meeting.example/" + endpoint;
        DataRetrievalRequest.sendPOST(context, jsonBody, url,false, null, this);
    }

    @Override
    public void onSuccessPOST(Context context, JSONObject response) {
        try {
            if (response.has("access_token")) {
                SharedPreferencesUtils.setStringValue(context, "access_token", response.getString("access_token"));
                SharedPreferencesUtils.setStringValue(context, "token_type", response.getString("token_type"));
                SharedPreferencesUtils.setStringValue(context, "refresh_token", response.getString("refresh_token"));
                SharedPreferencesUtils.setBooleanValue(context, "loged_in", true);
                SharedPreferencesUtils.setStringValue(context, "login_type", loginType.toString());

                logInPresenter.login();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessGET(JSONObject response) {

    }

    @Override
    public void onError(VolleyError volleyError, JSONObject errorObject, Context context) {
        logInPresenter.displayErrorMessage(errorObject);
    }

    @Override
    public void onSuccessDELETE(JSONObject response) {

    }

    @Override
    public void onSuccessPUT(JSONObject response) {
    }

    /**
     * Encodes the UTF-8 bytes; NO_WRAP keeps the result on one line, as a header value requires.
     */
    private String base64Encoding (String password) {
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        return  Base64.encodeToString(bytes,Base64.NO_WRAP);
    }
}
