/*
 * Defines what the view and interactor call on the login presenter: input validation, server error
 * mapping, navigation and social token login.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

import org.json.JSONObject;

public interface InterfaceLogInPresenter {
    void validateInputFields(String email, String password);
    void displayErrorMessage(JSONObject errorResponse);
    void login();
    void forgotPassword();
    void facebookLogin(String token);
    void googleLogin(String token);
}
