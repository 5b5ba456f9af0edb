/*
 * Checks the dashboard's settings tab against the test backend, after logging in the demo account
 * with Ui.logIn. The subscriptions screen lists three subscriptions and shows one's details,
 * keeping that page when recreated. The about screen shows a version string, and each legal or
 * contact item opens the web view screen on a fixed address. Logging out, after a confirm dialog,
 * empties the stored session and the Google account, and the next launch then lands on the welcome
 * screen.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.AboutActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.SubscriptionActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.WebViewActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings tab: my subscriptions, about, legal pages, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsTest {

    @Test
    public void mySubscriptionsListAndOneSubscriptionsDetails() {
        Ui.logIn("demo@example.com", "demo1234");
        DashboardActivity d = Dash.settingsTab();
        d.findViewById(R.id.my_subs_layout).performClick();
        // The controller is kept, not just the activity, so the test can recreate the screen
        // further down.
        org.robolectric.android.controller.ActivityController<SubscriptionActivity> screen = Ui.controller(shadowOf(d).getNextStartedActivity());
        SubscriptionActivity s = screen.get();
        RecyclerView list = s.findViewById(R.id.subscriptions_recycler);
        // The demo account holds three subscriptions on the test backend.
        Ui.waitUntil(() -> Dash.rows(list).size() == 3);
        assertEquals(s.getString(R.string.my_subscriptions), s.getTitle().toString());

        Act.row(list, "Live Event Pro").performClick();
        // Lets the work posted by the tap run before the title and detail fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.getString(R.string.subscription_info), s.getTitle().toString());
        assertEquals("Live Event Pro", ((TextView) s.findViewById(R.id.text_view8)).getText().toString());
        assertEquals("5", ((TextView) s.findViewById(R.id.text_view22)).getText().toString());

        // turned, the screen keeps one details page: one Back returns to the list
        s = screen.recreate().get();
        // recreate rebuilds the activity, so s is taken again from the controller; idling lets the
        // rebuilt screen settle before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.getString(R.string.subscription_info), s.getTitle().toString());
        s.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s.getString(R.string.my_subscriptions), s.getTitle().toString());
        // Back popped the details page rather than finishing the screen.
        assertFalse(s.isFinishing());
    }

    @Test
    public void aboutAndLegalPagesOpen() {
        Ui.logIn("demo@example.com", "demo1234");
        DashboardActivity d = Dash.settingsTab();
        d.findViewById(R.id.about_us).performClick();
        AboutActivity about = Ui.follow(d);
        // The version text is searched for anywhere in the about screen's window.
        assertTrue(Act.shows(about.getWindow().getDecorView(), "3.4.3"));
        // Each row holds the dashboard item id to tap, the title the web view screen must show,
        // and the exact URL it must load. The three PDF pages load with
        // WebViewActivity.GOOGLE_PDF_URL put before the file address, while the contact page loads
        // directly. The comparison is exact, so the double slash in the GDPR address is part of
        // what must be loaded.
        Object[][] pages = {
            {R.id.terms_conditions, R.string.terms_conditions, WebViewActivity.GOOGLE_PDF_URL + "https://www.vendor-one.example/terms_ro.pdf"},
            {R.id.policy_privacy, R.string.policy_privacy, WebViewActivity.GOOGLE_PDF_URL + "https://www.vendor-one.example/policy_ro.pdf"},
            {R.id.gdpr, R.string.gdpr, WebViewActivity.GOOGLE_PDF_URL + "https://www.vendor-one.example//gdpr_ro.pdf"},
            {R.id.contact, R.string.contact_us, "https://www.vendor-one.example/contact"},
        };
        for (Object[] page : pages) {
            // Every tap is on the same dashboard; follow takes each intent off the queue, so each
            // pass sees only its own page.
            d.findViewById((int) page[0]).performClick();
            WebViewActivity web = Ui.follow(d);
            assertEquals(d.getString((int) page[1]), web.getTitle().toString());
            assertEquals(page[2], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void logOutClearsTheSessionAndSignsOutOfGoogle() {
        Ui.logIn("demo@example.com", "demo1234");
        // Marks the session as a social log-in and puts an account in the GoogleSignIn store, so
        // logging out has a Google account to forget.
        SharedPreferencesUtils.setStringValue(RuntimeEnvironment.getApplication(), "login_type", "SOCIAL");
        GoogleSignIn.store(RuntimeEnvironment.getApplication()).edit().putString(GoogleSignIn.KEY_ACCOUNT, "demo@example.com").apply();
        DashboardActivity d = Dash.settingsTab();

        // The log-out item is found by its text, not by an id.
        Dash.withText(d.getWindow().getDecorView(), d.getString(R.string.logout)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog shows before any of the session checks below.
        assertEquals(d.getString(R.string.logout_message), Ui.dialogMessage());
        Ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Ui.follow(d) instanceof WelcomeActivity);
        assertTrue(d.isFinishing());
        assertFalse(SharedPreferencesUtils.getBooleanValue(d, "loged_in"));
        // Cleared values read back as empty strings, not null.
        assertEquals("", SharedPreferencesUtils.getStringValue(d, "access_token"));
        assertEquals("", SharedPreferencesUtils.getStringValue(d, "account_info"));
        assertNull(GoogleSignIn.getLastSignedInAccount(d));

        // A fresh launch through the manifest's launcher activity; the looper clock runs 500 ms
        // before the started screen is followed, and that screen is the welcome screen because the
        // session was cleared.
        Activity splash = Ui.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Ui.follow(splash) instanceof WelcomeActivity);
    }
}
