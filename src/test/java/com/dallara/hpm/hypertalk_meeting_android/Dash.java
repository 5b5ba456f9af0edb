package com.dallara.hpm.hypertalk_meeting_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Steps the dashboard tests share: a new account, the server's API as the logged-in user, the lists on screen. */
final class Dash {
    private static int accounts;

    private Dash() {
    }

    /** Starts the app from the launcher (the session is stored) and waits until the dashboard shows its activities. */
    static DashboardActivity start() {
        DashboardActivity d = launch();
        Ui.waitUntil(() -> !d.getViewModel().isLoading().getValue());
        return d;
    }

    /** Starts the app from the launcher, as a device does. */
    static <T extends Activity> T launch() {
        Activity splash = Ui.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return Ui.follow(splash);
    }

    /** Registers an account, activates it through the mailed link and logs in as it; its e-mail. */
    static String newAccount(String password) throws Exception {
        Backend.start();
        String email = "dash" + (++accounts) + "-" + System.nanoTime() + "@example.com";
        Backend.register(email, password);
        api("GET", "https://api.example/aaa/confirm?token=" + Backend.lastMail().getString("token"), null);
        Ui.logIn(email, password);
        return email;
    }

    /** Sends a request as the logged-in user (the stored access token); the answer's body. */
    static String api(String method, String url, String json) throws Exception {
        return Backend.send(method, url, json,
                SharedPreferencesUtils.getStringValue(RuntimeEnvironment.getApplication(), "access_token"));
    }

    /** Creates a meeting of the logged-in user through the server's planner API; its id. */
    static int meeting(String name, int startInMinutes) throws Exception {
        long start = System.currentTimeMillis() + startInMinutes * 60000L;
        return new JSONObject(api("POST", "https://api.example/planner/activities", new JSONObject()
                .put("name", name).put("type", "meeting").put("duration", 30).put("start_date", start).toString()))
                .getInt("id");
    }

    /** The texts of the rows a list has laid out, one string per row. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i)).trim());
        }
        return out;
    }

    /** The dashboard's settings tab, shown. */
    static DashboardActivity settingsTab() {
        DashboardActivity d = start();
        d.findViewById(R.id.navigation_notifications).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** The visible view under root that shows exactly the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /** The texts a view and the views inside it show, each followed by a space. */
    static String text(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
