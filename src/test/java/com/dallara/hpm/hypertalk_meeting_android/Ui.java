package com.dallara.hpm.hypertalk_meeting_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps a test takes as a user would: wait for the app's network answers, follow the screen it starts. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app as the home screen does: the activity the manifest names as the launcher. */
    public static Activity launch() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Starts the screen an intent names (explicitly, or through the manifest's intent filters). */
    public static <T extends Activity> T start(Intent intent) {
        return Ui.<T>controller(intent).get();
    }

    /** As start, giving the screen's controller (to pause and resume it, e.g. around a permission answer). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controller(Intent intent) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The manifest's content providers start with the app on a device (Picasso's sets its context); Robolectric
        // makes them only when asked for.
        try {
            for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(p.authority).close();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, info.activityInfo.name);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last, started in turn (null when it started none). */
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /**
     * Logs in with a real aaa/login call (as LogInInteractor sends it) and stores the session the way
     * LogInInteractor does, so that DashboardActivity starts logged in.
     */
    public static void logIn(String email, String password) {
        Backend.start();
        try {
            javax.net.ssl.HttpsURLConnection c = (javax.net.ssl.HttpsURLConnection)
                    new java.net.URL("https://api.meeting.example/aaa/login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder()
                    .encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes()));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(("grant_type=password&username=" + email + "&password=" + password).getBytes());
            org.json.JSONObject r = new org.json.JSONObject(new String(c.getInputStream().readAllBytes()));
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            for (String key : new String[] {"access_token", "token_type", "refresh_token"}) {
                com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils.setStringValue(app, key, r.getString(key));
            }
            com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils.setBooleanValue(app, "loged_in", true);
            com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils.setStringValue(app, "login_type", "PASS");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for an app dialog (an AppCompat AlertDialog, not a picker) to show, and returns it. */
    public static AlertDialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the latest dialog shown, platform or AppCompat (null when none is showing). */
    public static String dialogMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        android.widget.TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Taps the positive button of the latest dialog (platform or AppCompat) and lets its action run. */
    public static void ok() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a visible view of the activity's window (an alert banner too) shows the string. */
    public static boolean shows(Activity activity, int text) {
        return shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static boolean shows(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
