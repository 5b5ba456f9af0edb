package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dashboard with a session the server has revoked. A class of its own, so its JVM is a new process whose request queue (built
 * once per process, with the first context that asks for it) refreshes the token from this test's preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class RevokedSessionTest {

    @Test
    public void sessionRevokedOnTheServerLeadsToLogOut() throws Exception {
        Dash.newAccount("Start1234");
        Dash.api("POST", "https://api.example/aaa/sign_out", null);
        DashboardActivity d = Dash.launch();
        Ui.waitUntil(() -> Ui.dialogMessage() != null && Ui.dialogMessage().endsWith("Please Logout and try again"));
        Ui.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Ui.follow(d) instanceof WelcomeActivity);
        assertFalse(SharedPreferencesUtils.getBooleanValue(d, "loged_in"));
    }
}
