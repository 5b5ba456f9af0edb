/*
 * Checks the stored session against the test backend. A refused access token is swapped for a new
 * one without any dialog. Signing out from the planner screen clears the log-in flag, opens the
 * welcome screen and makes the old token fail on the server. Both tests log in through Ui.logIn,
 * which stores the tokens and the flag.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dallara.hpm.hypertalk_meeting_android.planner.PlannerActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored session: renewed with the refresh token when the server refuses it, ended by PlannerActivity's sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * The application context used for every SharedPreferencesUtils call and for building the
     * planner intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void expiredAccessTokenIsRenewedWithTheRefreshToken() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // Overwrites only the access token; the refresh token from the log-in is kept, and the
        // renewal has to use it.
        SharedPreferencesUtils.setStringValue(app, "access_token", "expired");
        Dash.start();
        // No dialog means the refused token was handled without asking the user.
        assertNull(Ui.dialogMessage());
        String renewed = SharedPreferencesUtils.getStringValue(app, "access_token");
        assertNotEquals("expired", renewed);
        // The server itself confirms the renewed token by answering 200 to the auth info call made
        // with it.
        assertEquals(200, Backend.call("GET", "https://api.example/aaa/accounts/auth/info", null, renewed));
    }

    @Test
    public void plannerSignOutEndsSessionAndOpensWelcome() throws Exception {
        Ui.logIn("guest@example.com", "guest1234");
        // Kept from before sign-out, so the test can check afterwards that the server refuses it
        // with 401.
        String token = SharedPreferencesUtils.getStringValue(app, "access_token");
        PlannerActivity planner = Ui.start(new Intent(app, PlannerActivity.class));
        planner.findViewById(R.id.sign_out).performClick();
        // Sign-out waits on a network answer, so the test polls for the started screen; peek
        // leaves the intent queued for the get on the next line.
        Ui.waitUntil(() -> shadowOf(planner).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(planner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(planner.isFinishing());
        assertFalse(SharedPreferencesUtils.getBooleanValue(app, "loged_in"));
        assertEquals(401, Backend.call("GET", "https://api.example/aaa/accounts/auth/info", null, token));
    }
}
