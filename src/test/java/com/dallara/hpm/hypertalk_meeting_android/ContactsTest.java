/*
 * Tests the contacts page of the dashboard's contacts-and-groups tab and the create and edit
 * screens it opens, against the server. Helpers seed data through api and contact, read list rows
 * as text through rows and header, fill and read text fields, and tap buttons by label. Screens
 * started for a result are driven by hand. The test takes the intent the dashboard started and
 * starts it with Ui.start. closes then hands the finished screen's result code and intent back to
 * the dashboard, so the dashboard reloads its list.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.create_contact.CreateContactActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.contacts.edit_contact.EditContactActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contacts page of the dashboard's contacts-and-groups tab, creating, editing and deleting contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactsTest {

    @Before
    public void logIn() {
        Ui.logIn("demo@example.com", "demo1234"); // the seed organizer, who has three contacts
    }

    /** Starts the app (logged in as the seed organizer) and opens the dashboard's contacts-and-groups tab. */
    static DashboardActivity contactsTab() {
        DashboardActivity d = Dash.start();
        d.findViewById(R.id.navigation_dashboard).performClick();
        // Waits until the contacts list has at least one row, so callers can read it straight
        // away.
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).size() > 0);
        return d;
    }

    /** A call of the logged-in account's contacts or groups API, answered as JSON. */
    static Object api(String method, String path, Object body) throws Exception {
        // The account identifier is fetched from auth/info on every call and becomes part of the
        // path.
        String me = new JSONObject(Dash.api("GET", "https://api.example/aaa/accounts/auth/info", null)).getString("identifier");
        String out = Dash.api(method, "https://" + (path.startsWith("groups") ? "api.meeting" : "api.service")
                + ".example/aaa/accounts/" + me + "/" + path, body == null ? null : body.toString());
        // The answer is parsed as an array when it starts with "[" and as an object otherwise, so
        // callers cast the result.
        return out.startsWith("[") ? new JSONArray(out) : new JSONObject(out);
    }

    /** Creates a contact on the server and answers its identifier. */
    static String contact(String first, String last, String email) throws Exception {
        JSONObject c = new JSONObject().put("first_name", first).put("last_name", last).put("email", email);
        // The API takes an array of contacts; the one created here is the first entry of the
        // answer's contacts array.
        return ((JSONObject) api("POST", "contacts", new JSONArray().put(c))).getJSONArray("contacts").getJSONObject(0).getString("identifier");
    }

    /** The texts of the rows a list of the screen shows (none while the list is not there). */
    static List<String> rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv == null ? new ArrayList<>() : Dash.rows(rv);
    }

    static View row(Activity a, int list, String text) {
        return Act.row(a, list, text);
    }

    /** The letter header a row of a list is shown under. */
    static String header(Activity a, int list, String row) {
        List<String> rows = rows(a, list);
        // The header is the row just before the given one. A missing row gives indexOf −1, so
        // get(−2) throws.
        return rows.get(rows.indexOf(row) - 1);
    }

    static String field(Activity a, int input) {
        return ((TextInputLayout) a.findViewById(input)).getEditText().getText().toString();
    }

    static void type(Activity a, int input, String text) {
        ((TextInputLayout) a.findViewById(input)).getEditText().setText(text);
    }

    /** Taps the button that shows the text. */
    static void tap(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the label, ignoring case, so the
        // first Button among those views is tapped. If no button matches, get() throws.
        found.stream().filter(v -> v instanceof android.widget.Button).findFirst().get().performClick();
        Ui.waitUntil(() -> true);
    }

    /** Taps the Save item of the edit mode's bar. */
    static void save(Activity a) {
        // The Save item sits in the action mode bar, so it is looked up from the window's decor
        // view.
        a.getWindow().getDecorView().findViewById(R.id.save).performClick();
    }

    /** Waits until a screen started for a result closes, and hands its result back to the screen that started it. */
    static void closes(Activity from, Intent request, Activity screen) {
        Ui.waitUntil(screen::isFinishing);
        // Robolectric does not deliver results between activities, so the finished screen's result
        // code and intent are passed to the starter under the original request.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Pulls a list down as a finger does; the layout starts refreshing. Its listener runs when the spinner's
     * animation ends as the screen is drawn, which Robolectric does not do: the test calls it at that point.
     */
    static void pull(SwipeRefreshLayout v) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10 and moves in 20-pixel steps to y 1000, with each event's
        // time offset by its y value, then lifts at y 1000.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(v.isRefreshing());
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }

    @Test
    public void contactsAreListedUnderTheirLastNameInitialAndPullingRefreshes() throws Exception {
        DashboardActivity d = contactsTab();
        List<String> rows = rows(d, R.id.contacts_rv);
        // Rows are sorted by last name, so Baker comes before Young, and each row sits under its
        // last-name initial.
        assertTrue(rows.indexOf("Baker Ana ana.baker@example.com") < rows.indexOf("Young Zoe zoe.young@example.com"));
        assertEquals("B", header(d, R.id.contacts_rv, "Baker Ana ana.baker@example.com"));
        assertEquals("Y", header(d, R.id.contacts_rv, "Young Zoe zoe.young@example.com"));

        // The contact is added on the server after the list has loaded, so it shows up only after
        // the pull refreshes the list.
        contact("Quentin", "Quill", "quentin.quill@example.com");
        pull(d.findViewById(R.id.contacts_swtoref));
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).contains("Quill Quentin quentin.quill@example.com"));
        assertEquals("Q", header(d, R.id.contacts_rv, "Quill Quentin quentin.quill@example.com"));
    }

    @Test
    public void aNewContactIsSavedAndListed() {
        DashboardActivity d = contactsTab();
        d.findViewById(R.id.new_contact_fab).performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        CreateContactActivity create = Ui.start(request);
        // The first name is typed with surrounding spaces but listed as "Carl", so it is trimmed
        // before being saved.
        type(create, R.id.input_first_name, " Carl ");
        type(create, R.id.input_last_name, "Adams");
        type(create, R.id.input_email, "carl.adams@example.com");
        tap(create, "Save");
        closes(d, request, create);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).contains("Adams Carl carl.adams@example.com"));
        assertEquals("A", header(d, R.id.contacts_rv, "Adams Carl carl.adams@example.com"));
    }

    @Test
    public void aContactNeedsNamesOf2To50CharactersAValidAndNewEMail() {
        DashboardActivity d = contactsTab();
        d.findViewById(R.id.new_contact_fab).performClick();
        CreateContactActivity create = Ui.follow(d);
        // One character is below the 2-character minimum for a first name.
        type(create, R.id.input_first_name, "C");
        type(create, R.id.input_last_name, "Adams");
        type(create, R.id.input_email, "ana.baker@example.com");
        tap(create, "Save");
        assertTrue(Ui.shows(create, R.string.invalid_first_name_length));
        type(create, R.id.input_first_name, "Carl");
        // new char[51] holds 51 '\0' characters, and replacing them gives 51 'a's, one over the
        // 50-character maximum.
        type(create, R.id.input_last_name, new String(new char[51]).replace('\0', 'a'));
        tap(create, "Save");
        assertTrue(Ui.shows(create, R.string.invalid_last_name_length));
        type(create, R.id.input_last_name, "Adams");
        // An address with no top-level part is rejected before anything is sent.
        type(create, R.id.input_email, "ana.baker@example");
        tap(create, "Save");
        assertTrue(Ui.shows(create, R.string.invalid_email_address));
        assertFalse(create.isFinishing());

        // An email already used by a seed contact passes the local checks. The server's duplicate
        // error then appears as a dialog, and the screen stays open.
        type(create, R.id.input_email, "ana.baker@example.com");
        tap(create, "Save");
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals("This contact already exists: ana.baker@example.com", Ui.dialogMessage());
        assertFalse(create.isFinishing());
    }

    @Test
    public void aContactShowsItsGroupsAndIsEdited() throws Exception {
        String id = contact("Dora", "Edwards", "dora.edwards@example.com");
        // The contact is put into a new group through the groups API, so the edit screen can list
        // that group.
        api("POST", "groups", new JSONObject().put("name", "Dora's team").put("contact_identifiers", new JSONArray().put(id)));
        DashboardActivity d = contactsTab();
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).contains("Edwards Dora dora.edwards@example.com"));
        row(d, R.id.contacts_rv, "Edwards Dora").performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        EditContactActivity edit = Ui.start(request);
        assertEquals("Edwards", field(edit, R.id.input_last_name));
        assertEquals("[Dora's team]", rows(edit, R.id.groups_list_rv).toString());

        shadowOf(edit).clickMenuItem(R.id.edit_resource);
        // A one-character last name is rejected in edit mode.
        type(edit, R.id.input_last_name, "L");
        save(edit);
        assertTrue(Ui.shows(edit, R.string.invalid_last_name_length));
        // Closing the action mode discards the edit, and the field shows the stored last name
        // again.
        edit.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        Ui.waitUntil(() -> true);
        assertEquals("Edwards", field(edit, R.id.input_last_name));

        shadowOf(edit).clickMenuItem(R.id.edit_resource);
        type(edit, R.id.input_last_name, "Evans");
        save(edit);
        // Saving sets RESULT_OK on the edit screen while it stays open; home then closes it.
        Ui.waitUntil(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        shadowOf(edit).clickMenuItem(android.R.id.home);
        closes(d, request, edit);
        // The edited contact is listed under its new last name with the same email.
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).contains("Evans Dora dora.edwards@example.com"));
    }

    @Test
    public void deletingAContactAsksFirst() throws Exception {
        contact("Eve", "Fisher", "eve.fisher@example.com");
        DashboardActivity d = contactsTab();
        Ui.waitUntil(() -> rows(d, R.id.contacts_rv).contains("Fisher Eve eve.fisher@example.com"));
        row(d, R.id.contacts_rv, "Fisher Eve").performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        EditContactActivity edit = Ui.start(request);

        shadowOf(edit).clickMenuItem(R.id.delete_resource);
        assertEquals(edit.getString(R.string.delete_contact_message), Ui.dialogMessage());
        // Answering no keeps the screen open and the contact on the server.
        Ui.dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(edit.isFinishing());
        assertTrue(api("GET", "contacts", null).toString().contains("eve.fisher"));

        shadowOf(edit).clickMenuItem(R.id.delete_resource);
        Ui.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        closes(d, request, edit);
        // The non-empty check keeps a list that is briefly empty during reloading from satisfying
        // the wait.
        Ui.waitUntil(() -> !rows(d, R.id.contacts_rv).isEmpty() && !rows(d, R.id.contacts_rv).toString().contains("Fisher"));
        assertFalse(api("GET", "contacts", null).toString().contains("eve.fisher"));
    }
}
