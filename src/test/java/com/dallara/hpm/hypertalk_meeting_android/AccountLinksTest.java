/*
 * Robolectric tests that drive the account e-mail flows through the app's screens, with
 * Backend.start run before every test. Each test reaches a screen either through the UI or by
 * opening a mailed link as an ACTION_VIEW intent. It then types into fields, clicks submit, and
 * checks field errors, dialog text, or the mail that Backend recorded. Several tests first set up
 * server state with direct Backend calls, such as registering or confirming an account, so the
 * screen under test meets that state.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.accountActions.ActivateAccountActivity;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ForgotPasswordActivity;
import com.dallara.hpm.hypertalk_meeting_android.accountActions.ResetPasswordActivity;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.Splash;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Forgot password, reset it from the mailed link, activate the account from the mailed link or resend it. */
@RunWith(RobolectricTestRunner.class)
public class AccountLinksTest {

    @Before
    public void server() {
        Backend.start();
    }

    /** Opens a mailed link as the device does: the screen the manifest's intent filter names. */
    private static Activity open(String link) {
        return Ui.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * The cast means the id must name a TextView; any other id fails the test with a
     * ClassCastException or NullPointerException.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns null when no error is shown, so an assertEquals against a string resource fails if
     * the check never ran.
     */
    private static String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void forgotPasswordMailsResetLink() throws Exception {
        Activity login = Ui.start(new Intent(RuntimeEnvironment.getApplication(), LogInActivity.class));
        login.findViewById(R.id.forgot_password).performClick();
        Activity forgot = Ui.follow(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.login_email_et, "guest@example.com");
        forgot.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(forgot.getString(R.string.forgot_success), Ui.dialogMessage());
        JSONObject mail = Backend.lastMail();
        assertEquals("reset", mail.getString("kind"));
        assertEquals("guest@example.com", mail.getString("to"));
        // Only the prefix is fixed here; the query parameters after the '&' are not checked.
        assertTrue(mail.getString("link").startsWith("https://app.example/login?page=reset-password&"));
    }

    @Test
    public void forgotPasswordKeepsAPlusInTheAddress() throws Exception {
        // In a URL query a bare '+' decodes as a space, so this case checks that the address
        // reaches the mail unchanged.
        Backend.register("reset+plus@example.com", "Secret123!");
        Activity forgot = Ui.start(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        type(forgot, R.id.login_email_et, "reset+plus@example.com");
        forgot.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(forgot.getString(R.string.forgot_success), Ui.dialogMessage());
        assertEquals("reset+plus@example.com", Backend.lastMail().getString("to"));
    }

    @Test
    public void forgotPasswordRefusesEmptyMalformedAndUnknownEmail() {
        Activity forgot = Ui.start(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        // Three submits on one screen check the validation order. The first two errors are read
        // right after their clicks with no wait, so they come from on-screen checks. Only the
        // third, a well-formed address that no account uses, waits for a dialog.
        forgot.findViewById(R.id.submit).performClick();
        assertEquals(forgot.getString(R.string.email_empty), error(forgot, R.id.email_layout));
        type(forgot, R.id.login_email_et, "nobody@example");
        forgot.findViewById(R.id.submit).performClick();
        assertEquals(forgot.getString(R.string.invalid_email), error(forgot, R.id.email_layout));
        type(forgot, R.id.login_email_et, "nobody@example.com");
        forgot.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals("No account with this e-mail", Ui.dialogMessage());
    }

    @Test
    public void resetPasswordFromMailedLink() throws Exception {
        Backend.register("reset.me@example.com", "Secret123");
        // The mailed token confirms the account through the API, then a forgot-password request is
        // made the same way, so the reset mail is the last one recorded when the link is opened.
        Backend.call("GET", "https://api.example/aaa/confirm?token=" + Backend.lastMail().getString("token"), null, null);
        Backend.call("PUT", "https://api.example/aaa/forgot_password?email=reset.me@example.com&redirect_url=https://app.example/login?page=reset-password", null, null);
        Activity reset = Ui.follow(open(Backend.lastMail().getString("link")));
        assertTrue(reset instanceof ResetPasswordActivity);
        type(reset, R.id.password_et, "Newpass123");
        type(reset, R.id.confirm_password_et, "Newpass123");
        reset.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(reset.getString(R.string.reset_success), Ui.dialogMessage());
        Ui.ok();
        assertTrue(Ui.follow(reset) instanceof LogInActivity);
        Ui.logIn("reset.me@example.com", "Newpass123");
    }

    @Test
    public void resetPasswordRulesAndInvalidLink() {
        // With a made-up id and token the reset screen still opens; rejection comes only from the
        // final submit, after both fields pass the local rules.
        Activity reset = Ui.follow(open("https://app.example/login?page=reset-password&id=x&token=stale"));
        reset.findViewById(R.id.submit).performClick();
        assertEquals(reset.getString(R.string.new_pass_empty), error(reset, R.id.password_layout));
        assertEquals(reset.getString(R.string.confirm_pass_empty), error(reset, R.id.confirm_password_layout));
        // 'newpass123' fails the password rule while 'Newpass123' passes it, the only difference
        // being the capital N; the two also differ, so both fields show errors at once.
        type(reset, R.id.password_et, "newpass123");
        type(reset, R.id.confirm_password_et, "Newpass123");
        reset.findViewById(R.id.submit).performClick();
        assertEquals(reset.getString(R.string.password_validation_message), error(reset, R.id.password_layout));
        assertEquals(reset.getString(R.string.new_pass_match_confirm), error(reset, R.id.confirm_password_layout));
        type(reset, R.id.password_et, "Newpass123");
        reset.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals("Invalid or expired reset link", Ui.dialogMessage());
    }

    @Test
    public void activateAccountFromMailedLink() throws Exception {
        Backend.register("activate.me@example.com", "Secret123");
        Activity activate = Ui.follow(open(Backend.lastMail().getString("link")));
        assertTrue(activate instanceof ActivateAccountActivity);
        // Success is awaited before any click, so opening the link alone confirms the account, and
        // submit only leads on to login.
        Ui.waitUntil(() -> Ui.shows(activate, R.string.account_confirmation_success));
        activate.findViewById(R.id.submit).performClick();
        assertTrue(Ui.follow(activate) instanceof LogInActivity);
        Ui.logIn("activate.me@example.com", "Secret123");
    }

    @Test
    public void usedActivationLinkSaysAlreadyConfirmed() throws Exception {
        Backend.register("twice@example.com", "Secret123");
        String link = Backend.lastMail().getString("link");
        // The token is read from the link's query here rather than from the mail's token field,
        // and it is used once so that opening the link becomes its second use.
        Backend.call("GET", "https://api.example/aaa/confirm?token=" + Uri.parse(link).getQueryParameter("token"), null, null);
        Activity activate = Ui.follow(open(link));
        Ui.waitUntil(() -> Ui.shows(activate, R.string.account_already_confirmed));
        activate.findViewById(R.id.submit).performClick();
        assertTrue(Ui.follow(activate) instanceof LogInActivity);
    }

    @Test
    public void invalidActivationLinkOffersToResendIt() throws Exception {
        Backend.register("resend.me@example.com", "Secret123");
        // An unknown token opens the link's first screen, and the activation screen comes from the
        // intent that screen started next. It is kept as an ActivityController so it can be
        // recreated at the end.
        Activity account = open("https://app.example/login?token=stale");
        ActivityController<Activity> screen = Ui.controller(shadowOf(account).getNextStartedActivity());
        Activity activate = screen.get();
        Ui.waitUntil(() -> Ui.shows(activate, R.string.account_resend_confirmation_message));
        assertEquals(View.VISIBLE, activate.findViewById(R.id.email_layout).getVisibility());
        activate.findViewById(R.id.submit).performClick();
        // An empty e-mail is refused on the screen before any request is made.
        assertEquals(activate.getString(R.string.email_empty), error(activate, R.id.email_layout));
        // The seed account is already confirmed, so the resend is refused with a dialog, and the
        // outbox size is read only after that refusal.
        type(activate, R.id.email_et, "demo@example.com");
        activate.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> "The account is already confirmed".equals(Ui.dialogMessage()));
        Ui.ok();
        int sent = Backend.outbox().size();
        type(activate, R.id.email_et, "resend.me@example.com");
        activate.findViewById(R.id.submit).performClick();
        Ui.waitUntil(() -> activate.getString(R.string.account_resend_success).equals(Ui.dialogMessage()));
        // The count is taken just before this submit, so exactly one new mail must have been sent
        // to the typed address.
        assertEquals(sent + 1, Backend.outbox().size());
        assertEquals("resend.me@example.com", Backend.lastMail().getString("to"));
        assertTrue(Backend.lastMail().getString("link").startsWith("https://app.example/login?token="));
        Ui.ok();
        screen.recreate(); // turning the device does not show the answer again
        assertNull(Ui.dialogMessage());
    }

    @Test
    public void linkWithoutTokenGoesBackToStart() {
        // Unlike the 'stale' token above, a link with no token at all opens neither a reset screen
        // nor an activation screen, and the generic error shows on the first screen.
        Activity account = open("https://app.example/login?page=reset-password");
        assertEquals(account.getString(R.string.generic_error), Ui.dialogMessage());
        Ui.ok();
        assertTrue(Ui.follow(account) instanceof Splash);
    }
}
