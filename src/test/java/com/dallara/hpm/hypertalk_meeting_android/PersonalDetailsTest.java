/*
 * Tests the personal details screen, opened from the dashboard's settings tab for a freshly
 * created account. edit() opens the screen, checks that the fields start read-only with the first
 * name "New", and unlocks them through the edit menu item. save() taps the button labelled Save.
 * The results are checked against the account info endpoint: trimmed values are stored and later
 * shown on the dashboard, while a one-letter first name is refused and leaves the stored name
 * unchanged.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.PersonalDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The personal details, viewed and edited from the settings tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PersonalDetailsTest {

    /**
     * Kept so the first test can return the details screen's result to it.
     */
    private DashboardActivity dashboard;

    /** Opens the personal details from the settings tab and starts editing them. */
    private PersonalDetailsActivity edit() throws Exception {
        Dash.newAccount("Start1234");
        dashboard = Dash.settingsTab();
        dashboard.findViewById(R.id.personal_details_layout).performClick();
        PersonalDetailsActivity p = Ui.follow(dashboard);
        assertEquals("New", ((TextView) p.findViewById(R.id.first_name_text)).getText().toString());
        assertTrue(!p.findViewById(R.id.first_name_text).isEnabled());
        // The edit menu item unlocks the fields once the main looper has run the work the click
        // posts.
        shadowOf(p).clickMenuItem(R.id.edit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.findViewById(R.id.first_name_text).isEnabled());
        return p;
    }

    private static void save(Activity p) {
        // Finds the button by its visible text anywhere in the window, then idles the looper so
        // the click's handling runs.
        Dash.withText(p.getWindow().getDecorView(), "Save").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedDetailsAreSavedOnTheServerAndShownInSettings() throws Exception {
        PersonalDetailsActivity p = edit();
        assertTrue(!p.findViewById(R.id.email_text).isEnabled());
        ((EditText) p.findViewById(R.id.first_name_text)).setText(" Maria ");
        ((EditText) p.findViewById(R.id.last_name_text)).setText("Popescu");
        ((EditText) p.findViewById(R.id.phone_text)).setText("0711222333");
        save(p);
        // Success is signalled by a dialog, and the fields lock again afterwards.
        Ui.waitUntil(() -> p.getString(R.string.user_profile_update_success).equals(Ui.dialogMessage()));
        assertTrue(!p.findViewById(R.id.first_name_text).isEnabled());

        JSONObject stored = new JSONObject(Dash.api("GET", "https://api.example/aaa/accounts/auth/info", null));
        // " Maria " was typed, so the stored value shows the surrounding spaces trimmed.
        assertEquals("Maria", stored.getString("first_name"));
        assertEquals("Popescu", stored.getString("last_name"));
        assertEquals("0711222333", stored.getString("phone"));

        p.finish();
        // The dashboard started the details screen for a result. The test hands RESULT_OK back by
        // hand, after which the dashboard shows the new full name.
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Act.shows(dashboard.getWindow().getDecorView(), "Maria Popescu"));
    }

    @Test
    public void aOneLetterNameIsRefusedAndNothingIsSaved() throws Exception {
        PersonalDetailsActivity p = edit();
        ((EditText) p.findViewById(R.id.first_name_text)).setText("A");
        save(p);
        // The validation message appears, the field stays editable, and the server still holds
        // "New".
        assertTrue(Act.shows(p.getWindow().getDecorView(), p.getString(R.string.invalid_first_name)));
        assertTrue(p.findViewById(R.id.first_name_text).isEnabled());
        assertEquals("New", new JSONObject(Dash.api("GET", "https://api.example/aaa/accounts/auth/info", null)).getString("first_name"));
    }
}
