/*
 * Register screen. The data-bound layout holds a RegisterPresenter, which calls back into
 * getInputFields to collect the form and later into the alert or dialog methods with the outcome.
 * A full-screen loading layout is shown while fields are validated and sent. The alert, error
 * dialog, success dialog and web view paths here each hide it again. A confirmed success dialog
 * leads to the login screen and Back leads to the welcome screen; both finish this activity with a
 * slide animation.
 */
package com.dallara.hpm.hypertalk_meeting_android.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallara.hpm.hypertalk_meeting_android.R;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.WebViewActivity;
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityRegisterBinding;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.ExtendersKt;
import com.dallara.hpm.hypertalk_meeting_android.utilities.RegisterHelperKt;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

public class RegisterActivity extends AppCompatActivity implements InterfaceRegisterActivity {

    RegisterPresenter registerPresenter;
    ActivityRegisterBinding binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        binder = DataBindingUtil.setContentView(this, R.layout.activity_register);
        registerPresenter = new RegisterPresenter(getApplicationContext(), this);
        binder.setPresenter(registerPresenter);
        // Applies the presenter binding now rather than waiting for the next frame, so the
        // layout's handlers have it before the first interaction.
        binder.executePendingBindings();

        // The terms text is a spannable built by the helper; LinkMovementMethod is needed for any
        // clickable spans in it to respond to taps.
        TextView textView = findViewById(R.id.terms_text);
        textView.setText(RegisterHelperKt.constructSpannable(this));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the web view with an integer extra under the key type, first hiding the loading
     * overlay in case it was showing.
     */
    public void startWebViewActivity(int type) {
        binder.loadingLayout.setVisibility(View.GONE);
        Intent goToWeb = new Intent(this, WebViewActivity.class);
        goToWeb.putExtra("type", type);
        startActivity(goToWeb);
    }

    /**
     * After the default back handling, the welcome screen is started explicitly and this activity
     * is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent myIntent = new Intent(this, WelcomeActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Every finish plays the left-in, right-out slide, including the ones after Back and after a
     * confirmed registration.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Shows the loading overlay before handing the raw field text to validation. Validation
     * failures reach showAlert, and server results reach the dialog methods, which hide the
     * overlay again.
     */
    @Override
    public void getInputFields() {
        binder.loadingLayout.setVisibility(View.VISIBLE);
        registerPresenter.validateInputFields(
                binder.termsCheckbox.isChecked(),
                binder.firstNameEt.getText().toString(),
                binder.lastNameEt.getText().toString(),
                binder.emailEt.getText().toString(),
                binder.passwordEt.getText().toString(),
                binder.confirmPassEt.getText().toString()
        );
    }

    @Override
    public void displayErrorMessage(String errorMessage) {
        binder.loadingLayout.setVisibility(View.GONE);
        displayDialog(getString(R.string.failed_register_message), errorMessage, false);
    }

    @Override
    public void displaySuccessMessage() {
        binder.loadingLayout.setVisibility(View.GONE);
        displayDialog(getString(R.string.success_register_message), getString(R.string.success_register_info), true);
    }

    @Override
    public void showAlert(String title, String message) {
        binder.loadingLayout.setVisibility(View.GONE);
        ExtendersKt.alerterShow(this, title, message, R.color.circle_bg, 1000L);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Builds a dialog with a single OK button. Only when success is true does pressing OK continue
     * to processSuccessfulRegistration; a failure dialog just closes and leaves the form for
     * another try.
     */
    private void displayDialog(String title, String message, boolean success) {
        AlertDialog dialog = new AlertDialog.Builder(RegisterActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (success) {
                        processSuccessfulRegistration();
                    }
                })
                .create();

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The presenter goes on to read the form only when this returns true; the value comes from the
     * shared extension helper.
     */
    @Override
    public Boolean checkInternetConnection() {
        return ExtendersKt.madeActionsWithoutInternet(this);
    }

    /**
     * Opens the login screen and finishes this one, so the register form is not left on the back
     * stack.
     */
    public void processSuccessfulRegistration() {
        Intent goToLoginScreen = new Intent(this, LogInActivity.class);
        startActivity(goToLoginScreen);
        finish();

    }
}
