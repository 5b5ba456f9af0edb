/*
 * Robolectric tests of LogInActivity against a backend started before each test, each with a fresh
 * login screen. submit() fills both fields and presses the button. assertLoggedIn() expects the
 * dashboard to be started, the login screen to be finishing, and the preferences "loged_in",
 * "access_token" and "login_type" to be set, with "PASS" for a password log in and "SOCIAL"
 * otherwise. For the social buttons, a device account is added to the AccountManager shadow first.
 * signIn() then runs the screen the button starts and hands its result back to the login screen.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with e-mail + password, Facebook or Google, and the errors the screen handles. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    /**
     * The application context is used to build intents and to read the stored session.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private LogInActivity login;

    @Before
    public void open() {
        Backend.start();
        // A new login screen for each test, so no dialog or started intent carries over between
        // tests.
        login = Ui.start(new Intent(app, LogInActivity.class));
    }

    private void submit(String email, String password) {
        ((TextView) login.findViewById(R.id.login_email_et)).setText(email);
        ((TextView) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_button_new).performClick();
    }

    /** The dashboard is opened and the session stored as the given login type. */
    private void assertLoggedIn(String type) {
        // peek only waits for the intent without taking it; the next line takes it.
        Ui.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesUtils.getBooleanValue(app, "loged_in"));
        // Logging in must store a non-empty access token.
        assertFalse(SharedPreferencesUtils.getStringValue(app, "access_token").isEmpty());
        assertEquals(type, SharedPreferencesUtils.getStringValue(app, "login_type"));
    }

    @Test
    public void passwordLogInOpensDashboard() {
        submit("demo@example.com", "demo1234");
        assertLoggedIn("PASS");
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedBeforeSending() {
        // A missing password is refused with the generic invalid-inputs message.
        submit("demo@example.com", "");
        assertTrue(Ui.shows(login, R.string.invalid_inputs));
        // An address without "@" is refused as an invalid e-mail.
        submit("demo.example.com", "demo1234");
        assertTrue(Ui.shows(login, R.string.invalid_email_address));
        // Neither refusal opened another screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndUnconfirmedAccountAreExplained() throws Exception {
        submit("demo@example.com", "wrong-password");
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(login.getString(R.string.wrong_credentials), Ui.dialogMessage());

        // A registered but unconfirmed account.
        Backend.register("new.login@example.com", "Secret123");
        submit("new.login@example.com", "Secret123");
        // The wrong-credentials dialog from above may still be showing, so the wait is for this
        // exact message rather than for any dialog.
        Ui.waitUntil(() -> login.getString(R.string.account_not_confirmed).equals(Ui.dialogMessage()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Signs in through the sign-in screen the login button starts and hands its result back. */
    private void signIn(int button) {
        login.findViewById(button).performClick();
        Intent request = shadowOf(login).getNextStartedActivity();
        Activity screen = Ui.start(request);
        // Feeds the sign-in screen's result code and intent back to the login screen, as the
        // system would when that screen returns.
        shadowOf(login).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void facebookLogInOpensDashboard() {
        // The account type the Facebook sign-in looks for on the device.
        shadowOf(AccountManager.get(app)).addAccount(new Account("fb.user@example.com", "com.facebook.auth.login"));
        signIn(R.id.facebook_button_new);
        assertLoggedIn("SOCIAL");
    }

    @Test
    public void googleLogInOpensDashboard() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("g.user@example.com", "com.google"));
        signIn(R.id.google_button_new);
        assertLoggedIn("SOCIAL");
    }

    @Test
    public void socialLogInWithoutDeviceAccountIsCancelled() {
        // No device account has been added, so both sign-ins fail, each with its own message.
        signIn(R.id.facebook_button_new);
        assertEquals(login.getString(R.string.facebook_login_cancel), Ui.dialogMessage());
        signIn(R.id.google_button_new);
        assertEquals(login.getString(R.string.google_login_error), Ui.dialogMessage());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
