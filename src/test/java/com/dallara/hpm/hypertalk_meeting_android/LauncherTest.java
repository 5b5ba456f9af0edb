/*
 * A single Robolectric test of the logged-out launch path. The launcher opens Splash, which after
 * about half a second starts WelcomeActivity and finishes. Welcome's login button leads to
 * LogInActivity, back from there returns to Welcome, and its register button leads to
 * RegisterActivity. Each next screen is obtained with Ui.follow from the screen that started it.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.Splash;
import com.dallara.hpm.hypertalk_meeting_android.login.LogInActivity;
import com.dallara.hpm.hypertalk_meeting_android.register.RegisterActivity;
import com.dallara.hpm.hypertalk_meeting_android.welcome_screen.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void loggedOutLauncherOpensWelcomeWhichLeadsToLogInAndRegister() {
        Activity splash = Ui.launch();
        assertTrue(splash instanceof Splash);
        // Advancing the main looper by 500 ms lets Splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity welcome = Ui.follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(welcome instanceof WelcomeActivity);
        welcome.findViewById(R.id.login_button).performClick();
        Activity logIn = Ui.follow(welcome);
        assertTrue(logIn instanceof LogInActivity);
        logIn.onBackPressed(); // back on the welcome screen
        // Following the login screen after back yields the welcome screen again.
        welcome = Ui.follow(logIn);
        welcome.findViewById(R.id.register_button).performClick();
        assertTrue(Ui.follow(welcome) instanceof RegisterActivity);
    }
}
