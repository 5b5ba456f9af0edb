package com.dallara.hpm.hypertalk_meeting_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does here (README): the stand-in server, then the manifest's launcher, following each
 * screen it opens, and prints the screen reached. Not part of the test run; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Backend.start();
        Activity screen = Ui.launch();
        while (true) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity next = Ui.follow(screen);
            if (next == null) {
                break;
            }
            screen = next;
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
    }
}
