/*
 * Mediates between the login screen and LogInInteractor. Click handlers bound to the layout check
 * connectivity before asking the view to act; the view then returns inputs or provider tokens,
 * which are validated and passed to the interactor. The interactor reports back through login and
 * displayErrorMessage, which this class turns into navigation or into localized titles and
 * messages for the view. It holds the application context passed in by the activity for resource
 * strings and network calls.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

import android.content.Context;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.utilities.InfoFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInPresenter implements InterfaceLogInPresenter{

    private Context context;
    private InterfaceLogInActivity logInActivity;
    private InterfaceLogInInteractor logInInteractor;

    LogInPresenter(Context context, InterfaceLogInActivity logInActivity) {
        this.context = context;
        this.logInActivity = logInActivity;
        this.logInInteractor = new LogInInteractor(this);
    }

    /**
     * Reads the input fields only when checkInternetConnection returns true; otherwise nothing is
     * sent.
     */
    public void onLoginClick() {
        if(logInActivity.checkInternetConnection()) {
            logInActivity.getInputFields();
        }
    }

    public void onBack() {
        logInActivity.onBack();
    }

    @Override
    public void validateInputFields(String email, String password) {
        if(email.isEmpty() || password.isEmpty()) {
            logInActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.invalid_inputs));
        }
        else {
            if(InfoFormat.emailValidator(email)) {
                logInInteractor.sendLoginRequest(context, email, password);
            } else {
                logInActivity.showAlert(context.getString(R.string.error_title), context.getString(R.string.invalid_email_address));
            }
        }
    }

    @Override
    public void displayErrorMessage(JSONObject errorObject) {
        try {
            if(errorObject.has("status") && errorObject.getInt("status") == 401) {
                if(errorObject.getString("key").equals("BAD_CREDENTIALS")) {
                    this.logInActivity.displayErrorMessage(this.context.getString(R.string.wrong_credential_title), this.context.getString(R.string.wrong_credentials));
                } else {
                    this.logInActivity.displayErrorMessage(this.context.getString(R.string.wrong_credential_title), errorObject.getString("message"));
                }
            } else if(errorObject.has("status") && errorObject.getInt("status") == 403) {
                if(errorObject.getString("key").equals("ACCOUNT_NOT_CONFIRMED")) {
                    this.logInActivity.displayErrorMessage(this.context.getString(R.string.wrong_credential_title), this.context.getString(R.string.account_not_confirmed));
                } else {
                    this.logInActivity.displayErrorMessage(this.context.getString(R.string.wrong_credential_title), errorObject.getString("message"));
                }
            } else {
                this.logInActivity.displayErrorMessage(this.context.getString(R.string.error_title), this.context.getString(R.string.internal_server_error));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            this.logInActivity.displayErrorMessage(this.context.getString(R.string.error_title), this.context.getString(R.string.internal_server_error));
        }
    }

    @Override
    public void login() {
        logInActivity.login();
    }

    @Override
    public void forgotPassword() {
        logInActivity.forgotPassword();
    }

    /**
     * Uses the same connectivity gate as onLoginClick.
     */
    public void onFacebookLoginClick() {
        if(logInActivity.checkInternetConnection()) {
            logInActivity.facebookLogin();
        }
    }

    public void onGoogleLoginClick() {
        if(logInActivity.checkInternetConnection()) {
            logInActivity.googleLogin();
        }
    }

    @Override
    public void facebookLogin(String token) {
        logInInteractor.sendFacebookLoginRequest(context, token);
    }

    @Override
    public void googleLogin(String token) {
        logInInteractor.sendGoogleLoginRequest(context, token);
    }
}
