/*
 * Defines the view operations the login presenter calls: reading inputs, showing errors,
 * navigating, starting social sign-in and checking connectivity.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

public interface InterfaceLogInActivity {
    void getInputFields();
    void onBack();
    void displayErrorMessage(String title, String message);
    void login();
    void showAlert(String title, String message);
    void forgotPassword();
    void facebookLogin();
    void googleLogin();
    Boolean checkInternetConnection();
}
