package com.dallara.hpm.hypertalk_meeting_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the activity (planner) screens, taken as a user would, for the create/details tests. */
final class Act {
    private Act() {
    }

    /** Logs the seed organizer in and waits for the dashboard's activity lists. */
    static DashboardActivity dashboard() {
        Ui.logIn("demo@example.com", "demo1234");
        DashboardActivity d = Ui.start(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Ui.waitUntil(() -> d.findViewById(R.id.my_meetings_recycler) != null
                && d.findViewById(R.id.my_meetings_recycler).getVisibility() == View.VISIBLE);
        return d;
    }

    /** The create FAB, then the option of one type (R.id.meeting_fab, webinar_fab, live_event_fab). */
    static CreateNewActActivity create(DashboardActivity d, int typeFab) {
        d.findViewById(R.id.main_fab).performClick();
        d.findViewById(typeFab).performClick();
        CreateNewActActivity c = Ui.start(shadowOf(d).peekNextStartedActivity());
        Ui.waitUntil(() -> c.findViewById(R.id.input_title) != null);
        return c;
    }

    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        TextView t = v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v;
        t.setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date and time in the pickers that the click on a date field opened. */
    static void pickDate(Calendar when) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Calendar tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 30);
        return c;
    }

    /** The row of a list that shows the text, the list scrolled to each position in turn (null when none does). */
    static View row(Activity a, int listId, String text) {
        return row((RecyclerView) a.findViewById(listId), text);
    }

    static View row(RecyclerView list, String text) {
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < n; p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Taps a row: the row itself, or the first view in it that takes clicks. */
    static void tap(View v) {
        if (!v.hasOnClickListeners() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.hasOnClickListeners() || c instanceof ViewGroup) {
                    tap(c);
                    return;
                }
            }
        }
        v.performClick();
        idle();
    }

    /** The view described (content description) as the text, e.g. a FAB without an id. */
    static View described(Activity a, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** The row of the list in the app dialog on screen (the repeat pickers) that shows the text. */
    static View dialogRow(String text) {
        View row = row((RecyclerView) Ui.dialog().findViewById(R.id.recycler_view), text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        return row;
    }

    /** Plans an activity on the server as the logged-in user (JSON of the app's ActivitiesDTO), starting tomorrow. */
    static org.json.JSONObject plan(String json) {
        try {
            org.json.JSONObject a = new org.json.JSONObject(json).put("start_date", tomorrow().getTimeInMillis());
            return new org.json.JSONObject(Dash.api("POST", "https://api.example/planner/activities", a.toString()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the activity's card on the dashboard and waits for its details screen. */
    static CreateNewActActivity open(DashboardActivity d, String name) {
        return open(d, R.id.my_meetings_recycler, name);
    }

    /** The same from a list of the dashboard: the user's own activities or the invited ones. */
    static CreateNewActActivity open(DashboardActivity d, int list, String name) {
        Ui.waitUntil(() -> row(d, list, name) != null);
        tap(row(d, list, name));
        CreateNewActActivity c = Ui.start(shadowOf(d).peekNextStartedActivity());
        Ui.waitUntil(() -> c.findViewById(R.id.title_text) != null
                && ((TextView) c.findViewById(R.id.title_text)).getText().toString().equals(name));
        return c;
    }

    /** The activities the logged-in user created with this name, as the server stores them. */
    static java.util.List<org.json.JSONObject> stored(String name) {
        try {
            org.json.JSONArray items = new org.json.JSONObject(Dash.api("GET", "https://api.example/planner/activities?account_status=creator", null))
                    .getJSONArray("items");
            java.util.List<org.json.JSONObject> out = new java.util.ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString("name").equals(name)) {
                    out.add(items.getJSONObject(i));
                }
            }
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a button of the app dialog on screen. */
    static void answer(int which) {
        Ui.dialog().getButton(which).performClick();
        idle();
    }

    /** Whether a view, with the views inside it, shows the text (it may run over several views, e.g. "last first"). */
    static boolean shows(View v, String text) {
        return Dash.text(v).contains(text);
    }

    /** Whether an alert banner on the screen (outside its content) shows the text. */
    static boolean alert(Activity a, String text) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.findViewById(android.R.id.content) == null && shows(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view and tells whether an alert banner then shows the text. */
    static boolean refuses(Activity a, int id, String text) {
        a.findViewById(id).performClick();
        idle();
        return alert(a, text);
    }

    /** Hands the result of a finished create/details screen back to the dashboard that started it. */
    static void backTo(DashboardActivity d, Activity finished) {
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), shadowOf(finished).getResultCode(), null);
    }
}
