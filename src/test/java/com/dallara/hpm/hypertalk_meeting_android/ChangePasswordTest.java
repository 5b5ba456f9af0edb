/*
 * Exercises the change-password screen opened from the dashboard's settings tab. open clicks the
 * settings row and follows the screen it starts, fill types the current, new and confirm fields
 * and submits, and error reads a field layout's error text. One test changes a fresh account's
 * password and logs in with the new one. The other test collects field errors for empty, badly
 * formed and mismatched input, and then gets a wrong-current-password dialog.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ChangePasswordActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The password changed from the settings tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChangePasswordTest {

    private static ChangePasswordActivity open() {
        DashboardActivity d = Dash.settingsTab();
        d.findViewById(R.id.change_password_layout).performClick();
        // Ui.follow hands back the ChangePasswordActivity that the row click started.
        return Ui.follow(d);
    }

    private static void fill(ChangePasswordActivity c, String current, String next, String confirm) {
        ((EditText) c.findViewById(R.id.password_et)).setText(current);
        ((EditText) c.findViewById(R.id.new_password_et)).setText(next);
        ((EditText) c.findViewById(R.id.confirm_password_et)).setText(confirm);
        c.findViewById(R.id.submit).performClick();
    }

    private static String error(ChangePasswordActivity c, int layout) {
        CharSequence e = ((TextInputLayout) c.findViewById(layout)).getError();
        // Gives null when the layout shows no error, so a field without an error compares as null.
        return e == null ? null : e.toString();
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        // A new account with password Start1234 is changed here, so the seed logins that other
        // tests use keep their passwords.
        String email = Dash.newAccount("Start1234");
        ChangePasswordActivity c = open();
        fill(c, "Start1234", "Better5678", "Better5678");
        Ui.waitUntil(() -> c.getString(R.string.password_change_success).equals(Ui.dialogMessage()));
        Ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.isFinishing());
        // Logging in with Better5678 is the final check that the change reached the server.
        Ui.logIn(email, "Better5678");
    }

    @Test
    public void formErrorsThenAWrongCurrentPassword() {
        Ui.logIn("guest@example.com", "guest1234");
        ChangePasswordActivity c = open();
        // With all three fields empty, every layout gets its own error: invalid_fields on the
        // current password and an empty-field message on each of the other two.
        fill(c, "", "", "");
        assertEquals(c.getString(R.string.invalid_fields), error(c, R.id.password_layout));
        assertEquals(c.getString(R.string.new_pass_empty), error(c, R.id.new_password_layout));
        assertEquals(c.getString(R.string.confirm_pass_empty), error(c, R.id.confirm_password_layout));

        // "short" fails the new-password rule, and Other5678 does not match it, which raises the
        // mismatch error on the confirm field.
        fill(c, "Wrong1234", "short", "Other5678");
        assertEquals(c.getString(R.string.password_validation_message), error(c, R.id.new_password_layout));
        assertEquals(c.getString(R.string.new_pass_match_confirm), error(c, R.id.confirm_password_layout));

        fill(c, "Wrong1234", "Better5678", "Better5678");
        // With well-formed input, the wrong current password is reported in a dialog with this
        // literal text rather than a string resource.
        Ui.waitUntil(() -> "The current password is wrong".equals(Ui.dialogMessage()));
    }
}
