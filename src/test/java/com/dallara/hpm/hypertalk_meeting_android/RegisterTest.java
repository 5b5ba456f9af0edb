/*
 * Drives the registration screen as a user would, with Backend started before each screen is
 * built. A valid form ends in the success dialog, then the log-in screen and an activation mail.
 * Each broken form rule shows its own message and no dialog. An address the backend already knows
 * gets the account-exists dialog. The two links in the terms text open the web page screen with
 * different type extras. Every submission goes through submit, which fills all fields and then
 * taps the button.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.WebViewActivity;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.dallara.hpm.hypertalk_meeting_android.register.RegisterActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Register (success dialog, then log in), the form's rules, the server's refusal, the terms links. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The screen under test; JUnit makes a new instance for each test, so open builds a fresh one
     * every time.
     */
    private RegisterActivity register;

    @Before
    public void open() {
        // Ui.start builds the activity through setup(), so the screen is already resumed and its
        // views can be looked up straight away.
        Backend.start();
        register = Ui.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    }

    /**
     * Rewrites every field on each call, not just the changed ones, so one test can submit again
     * and again on the same screen, as formRulesAreCheckedBeforeSending does.
     */
    private void submit(boolean terms, String email, String password, String confirm) {
        ((TextView) register.findViewById(R.id.first_name_et)).setText("Nora");
        ((TextView) register.findViewById(R.id.last_name_et)).setText("Hill");
        ((TextView) register.findViewById(R.id.email_et)).setText(email);
        ((TextView) register.findViewById(R.id.password_et)).setText(password);
        ((TextView) register.findViewById(R.id.confirm_pass_et)).setText(confirm);
        ((CheckBox) register.findViewById(R.id.terms_checkbox)).setChecked(terms);
        // The register button's id is login_button_new. formRulesAreCheckedBeforeSending checks
        // its messages right after this click with no wait, while the tests that reach the server
        // wait for a dialog.
        register.findViewById(R.id.login_button_new).performClick();
    }

    @Test
    public void registerMailsActivationThenOpensLogIn() throws Exception {
        submit(true, "nora.hill@example.com", "Secret123", "Secret123");
        // The answer arrives off the main thread, so this polls, idling the main looper each time,
        // until a dialog message shows; Ui.waitUntil gives up after 20 seconds.
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(register.getString(R.string.success_register_info), Ui.dialogMessage());
        // Ui.ok taps the positive button and idles the looper, so the button's action has run
        // before the started screen is followed.
        Ui.ok();
        assertTrue(Ui.follow(register) instanceof LogInActivity);
        JSONObject mail = Backend.lastMail();
        assertEquals("nora.hill@example.com", mail.getString("to"));
        assertEquals("activation", mail.getString("kind"));
        // Only the link's prefix is checked, because the test does not fix the token that follows
        // it.
        assertTrue(mail.getString("link").startsWith("https://app.example/login?token="));
    }

    @Test
    public void formRulesAreCheckedBeforeSending() {
        // Each case breaks one rule while the rest hold. The cases are: terms unchecked; an empty
        // password; an address with no domain suffix; a password that differs from the valid one
        // only by its lowercase first letter; and a confirmation that differs by its last digit.
        submit(false, "nora@example.com", "Secret123", "Secret123");
        assertTrue(Ui.shows(register, R.string.read_terms_and_gdpr));
        submit(true, "nora@example.com", "", "Secret123");
        assertTrue(Ui.shows(register, R.string.invalid_fields));
        submit(true, "nora@example", "Secret123", "Secret123");
        assertTrue(Ui.shows(register, R.string.invalid_email_address));
        submit(true, "nora@example.com", "secret123", "secret123");
        assertTrue(Ui.shows(register, R.string.password_validation_message));
        submit(true, "nora@example.com", "Secret123", "Secret124");
        assertTrue(Ui.shows(register, R.string.password_match));
        // No dialog exists after all five submissions, so none of them ended in the success or
        // error dialog that the server cases show.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void existingEmailIsRefused() {
        submit(true, "demo@example.com", "Secret123", "Secret123");
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(register.getString(R.string.acount_exist_error), Ui.dialogMessage());
        // peekNextStartedActivity leaves the started-activity queue untouched; null means the
        // refusal started no screen.
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    @Test
    public void termsAndGdprLinksOpenTheWebView() {
        TextView terms = register.findViewById(R.id.terms_text);
        Spanned text = (Spanned) terms.getText();
        // Expected type extras, paired by index with words: the link on Terms must carry 0 and the
        // one on GDPR must carry 2.
        int[] types = {0, 2};
        String[] words = {"Terms", "GDPR"};
        for (int i = 0; i < 2; i++) {
            int at = text.toString().indexOf(words[i]);
            // getSpans at the first character of the word's first occurrence finds the clickable
            // span covering it. Calling onClick with the TextView acts as a tap on that word
            // would.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
            // getNextStartedActivity removes the intent it returns, so the second pass sees only
            // the start made by the GDPR link.
            Intent web = shadowOf(register).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(types[i], web.getIntExtra("type", -1));
        }
    }
}
