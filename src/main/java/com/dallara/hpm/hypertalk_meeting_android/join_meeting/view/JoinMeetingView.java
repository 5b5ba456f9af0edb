/*
 * Screen side the presenter drives: it supplies preferences, the editor, Context and Activity,
 * fills and flags the credential fields, and handles navigation and auto-login.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public interface JoinMeetingView {
    SharedPreferences getPreference();

    SharedPreferences.Editor getEditor();

    void setEmail(String email);

    void setToken(String token);

    Context getContext();

    Activity getActivity();

    void goToNextActivity(ArrayList<String> roomNames, String appType);

    void setEmailError();

    void setTokenError();

    void sessionNotStarted();

    void loginAutomatically();

    /**
     * The presenter passes true after a failed or blocked attempt so the user can try again.
     */
    void setLoginButtonState(boolean enabled);

    void displayErrorMessage(String errorMessage);
}
