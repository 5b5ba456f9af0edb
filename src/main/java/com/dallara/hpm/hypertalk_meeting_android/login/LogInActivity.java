/*
 * Hosts the login screen: it binds the layout, wires Facebook and Google sign-in, and forwards
 * user actions to a LogInPresenter that calls back into it through InterfaceLogInActivity. A
 * password login runs getInputFields, then presenter validation and the interactor request, and
 * its outcome reaches the screen through login, showAlert or displayErrorMessage, each of which
 * hides the loading overlay. Social logins show the overlay and obtain a provider token, Facebook
 * through the callback registered in onCreate and Google through an activity result with request
 * code 10 followed by a background token fetch. The token is then handed to the presenter.
 * onActivityResult sends every result whose code is not 10 to the Facebook callback manager.
 */
package com.dallara.hpm.hypertalk_meeting_android.login;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ForgotPasswordActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityLogInBinding;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

import java.util.Arrays;

public class LogInActivity extends AppCompatActivity implements InterfaceLogInActivity {

    /**
     * Receives Facebook login results; onActivityResult forwards non-Google results to it so the
     * callback registered in onCreate fires.
     */
    CallbackManager callbackManager;
    /**
     * The Facebook callback uses this only when a login result arrives, after onCreate has
     * assigned it.
     */
    LogInPresenter logInPresenter;
    ActivityLogInBinding binder;
    /**
     * Built in onCreate with options requesting an ID token, a server auth code, profile and
     * email; used to start sign-in and to sign out after a failed token fetch.
     */
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binder = DataBindingUtil.setContentView(this, R.layout.activity_log_in);
        // The Facebook SDK is initialized before CallbackManager and LoginManager are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // The same google_client_id string is used both for the server auth code and the ID token
        // request.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.google_client_id))
                .requestIdToken(getString(R.string.google_client_id))
                .requestId()
                .requestProfile()
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // A previously signed-in Google account is signed out, so each Google login starts from a
        // fresh sign-in.
        if(account != null) {
            googleSignInClient.signOut();
        }

        callbackManager = CallbackManager.Factory.create();
        // A Facebook success is reduced to the access-token string for the presenter; cancel and
        // error show a dialog and hide the loading overlay that facebookLogin showed.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        logInPresenter.facebookLogin(loginResult.getAccessToken().getToken());
                    }

                    @Override
                    public void onCancel() {
                        ExtendersKt.showMessageDialog(
                                LogInActivity.this,
                                getString(R.string.error_title),
                                getString(R.string.facebook_login_cancel));
                        binder.loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(final FacebookException error) {
                        ExtendersKt.showMessageDialog(
                                LogInActivity.this,
                                getString(R.string.error_title),
                                getString(R.string.facebook_login_error));
                        binder.loadingLayout.setVisibility(View.GONE);
                    }
                });

        binder.setHasSocialLogin(true);
        logInPresenter = new LogInPresenter(getApplicationContext(), this);
        // Exposes the presenter to the layout as a binding variable.
        binder.setPresenter(logInPresenter);

        // The keyboard action with id 6 in the password field hides the keyboard and clicks the
        // login button, so submitting from the keyboard follows the same path as tapping; other
        // actions return false and keep the default handling.
        binder.loginPasswordEt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == 6){
                ExtendersKt.hideKeyboard(LogInActivity.this);
                binder.loginButtonNew.performClick();
                return true;
            }
            return false;
        });

        // Applies the binding variables set above immediately instead of on the next frame.
        binder.executePendingBindings();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, WelcomeActivity.class));
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void getInputFields() {
        TextInputEditText emailEdt = this.findViewById(R.id.login_email_et);
        TextInputEditText passwordEdt = this.findViewById(R.id.login_password_et);

        if (emailEdt != null && passwordEdt != null) {
            String email = emailEdt.getText().toString();
            String password = passwordEdt.getText().toString();
            binder.loadingLayout.setVisibility(View.VISIBLE);

            logInPresenter.validateInputFields(email, password);
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void displayErrorMessage(String title, String message) {
        binder.loadingLayout.setVisibility(View.GONE);
        displayDialog(title, message);
    }

    @Override
    public void login() {
        binder.loadingLayout.setVisibility(View.GONE);

        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showAlert(String title, String message) {
        binder.loadingLayout.setVisibility(View.GONE);
        ExtendersKt.alerterShow(this, title, message, R.color.circle_bg, 1000);
    }

    @Override
    public void forgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a plain dialog whose OK button only dismisses it.
     */
    private void displayDialog(String title, String message){
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();

        if ((alertDialog != null) && (!alertDialog.isShowing())){
            alertDialog.show();
        }
    }

    @Override
    public void facebookLogin() {
        binder.loadingLayout.setVisibility(View.VISIBLE);
        // Only the email read permission is requested; the result returns through onActivityResult
        // to callbackManager and then to the callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    @Override
    public void googleLogin() {
        binder.loadingLayout.setVisibility(View.VISIBLE);

        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 10 is what onActivityResult uses to tell the Google sign-in result apart
        // from Facebook's.
        startActivityForResult(signInIntent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // Any other request code is passed to Facebook's callback manager.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; in that case the overlay
     * is hidden and the Google error dialog is shown.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            makeGoogleLogin(account);
        } catch (ApiException e) {
            binder.loadingLayout.setVisibility(View.GONE);
            ExtendersKt.showMessageDialog(
                    LogInActivity.this,
                    getString(R.string.error_title),
                    getString(R.string.google_login_error));
        }
    }

    /**
     * Exchanges the signed-in account for an OAuth2 access token with profile and email scopes;
     * GoogleAuthUtil.getToken blocks, so it runs on AsyncTask's executor instead of the main
     * thread.
     */
    private void makeGoogleLogin(final GoogleSignInAccount account) {
        if(account != null) {
            AsyncTask.execute(() -> {
                try {
                    Account mAccount = account.getAccount();
                    // With a null account, or no Android Account behind it, no token is fetched
                    // and no request is sent.
                    if(mAccount != null) {
                        String token = GoogleAuthUtil.getToken(
                                LogInActivity.this, mAccount, "oauth2:profile email");
                        logInPresenter.googleLogin(token);
                    }
                } catch (Exception e) {
                    // On any failure the client signs out so the next attempt starts fresh, then
                    // the overlay and dialog are handled on the UI thread, since views may only be
                    // touched there.
                    googleSignInClient.signOut();
                    runOnUiThread(() -> {
                        binder.loadingLayout.setVisibility(View.GONE);
                        ExtendersKt.showMessageDialog(
                                LogInActivity.this,
                                getString(R.string.error_title),
                                getString(R.string.google_login_error));
                    });
                }
            });
        }
    }

    @Override
    public Boolean checkInternetConnection() {
        // The presenter's click handlers proceed with a login only when this returns true.
        return ExtendersKt.madeActionsWithoutInternet(this);
    }
}
