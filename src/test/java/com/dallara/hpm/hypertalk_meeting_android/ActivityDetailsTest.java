/*
 * Drives the activity details screen under Robolectric against the server, checking both what the
 * screen shows and the record read back over the planner API. Each test logs in, creates an
 * activity through Act.plan or a direct API call, and opens it from the dashboard. It then edits,
 * cancels, adds participants, manages access or rooms, copies the share link or joins. The helper
 * mails counts invitation mails in Backend's outbox. participantAction and offers open a
 * participant row's popup menu, to fire one of its items or to read whether that item is visible.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity;
import com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments.ActDetailsFragment;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMetingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** An activity's details screen, opened from its dashboard card. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsTest {
    /**
     * Ana's participant JSON is left without its closing brace so each caller can finish it:
     * appending "}" gives a plain participant, and appending ",'should_pay':true}" adds the
     * payment flag. The single quotes work because org.json's parser accepts them in place of
     * double quotes.
     */
    private static final String ANA = "{'first_name':'Ana','last_name':'Baker','email':'ana.baker@example.com','role':'panelist'";

    /**
     * Counts the outbox mails whose subject is "Invitation: " plus the activity name and whose
     * recipient is the given email. optString gives "" for a missing key, so a mail lacking either
     * field never matches. Every sent invitation is counted, so an invitation that was resent
     * counts twice.
     */
    private static int mails(String activity, String email) throws Exception {
        int n = 0;
        for (JSONObject mail : Backend.outbox()) {
            if (mail.optString("subject").equals("Invitation: " + activity) && mail.optString("to").equals(email)) {
                n++;
            }
        }
        return n;
    }

    /** Opens a participant's menu on the details screen and picks an item. */
    private static void participantAction(CreateNewActActivity c, String name, int item) {
        // Clicking the row's icon shows its popup, which Robolectric's ShadowPopupMenu then
        // returns as the latest popup on the next line.
        Act.row(c, R.id.participants_recycler, name).findViewById(R.id.participants_icon).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's item listener is called directly with the item looked up by id, rather than
        // clicking a drawn menu entry.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Act.idle();
    }

    @Test
    public void openAndEditAMeeting() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // The id from the returned record is kept so the activity can be read back from
        // planner/activities/{id} once the edit is saved.
        int id = Act.plan("{'name':'Edit me C6','type':'meeting','duration':30,'participants':[" + ANA + "}]}").getInt("id");
        DashboardActivity d = Act.dashboard();
        CreateNewActActivity c = Act.open(d, "Edit me C6");
        assertNotNull(Act.row(c, R.id.participants_recycler, "Ana Baker"));
        // Edit mode is entered from the activity's options menu, but saving goes through the
        // fragment's action mode menu a few lines below.
        shadowOf(c).clickMenuItem(R.id.edit);
        Act.idle();
        Act.type(c, R.id.title_text, "Edited C6");
        Act.type(c, R.id.duration_text, "50");
        ActDetailsFragment f = (ActDetailsFragment) c.getSupportFragmentManager().findFragmentById(R.id.container);
        f.getActMode().getMenu().performIdentifierAction(R.id.save, 0);
        // The confirmation dialog names the new title, and the server already holds the new name
        // and duration before that dialog is answered.
        assertTrue(Act.shows(Ui.dialog().findViewById(android.R.id.message), "Edited C6"));
        JSONObject stored = new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null));
        assertEquals("Edited C6", stored.getString("name"));
        assertEquals(50, stored.getInt("duration"));
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        // Back finishes the details screen. The test then returns to the dashboard and polls until
        // the renamed activity appears in the my-meetings list.
        c.onBackPressed();
        assertTrue(c.isFinishing());
        Act.backTo(d, c);
        Ui.waitUntil(() -> Act.row(d, R.id.my_meetings_recycler, "Edited C6") != null);
    }

    @Test
    public void cancelAllSessionsOfARecurrentMeeting() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // With type DAILY, frequence 1 and occurrences 3, the request asks for three daily
        // sessions, the first one starting tomorrow.
        JSONObject base = new JSONObject("{'name':'Daily C7','type':'meeting','duration':30}")
                .put("start_date", Act.tomorrow().getTimeInMillis());
        Dash.api("POST", "https://api.example/planner/activities/recurrent", new JSONObject().put("base_plan", base).put("days", new JSONArray())
                .put("frequence", 1).put("occurrences", 3).put("type", "DAILY").toString());
        DashboardActivity d = Act.dashboard();
        CreateNewActActivity c = Act.open(d, "Daily C7");
        // For a recurrent meeting the cancel flow asks twice. Answering negative first and then
        // positive is what leads to every session being stored as canceled, as the loop below
        // checks.
        c.findViewById(R.id.cancel_btn).performClick();
        Act.answer(DialogInterface.BUTTON_NEGATIVE);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(c.isFinishing());
        for (JSONObject session : Act.stored("Daily C7")) {
            assertTrue(session.getBoolean("was_canceled"));
        }
        Act.backTo(d, c);
        // Once every session is canceled, the meeting's row drops out of the dashboard's
        // my-meetings list.
        Ui.waitUntil(() -> Act.row(d, R.id.my_meetings_recycler, "Daily C7") == null);
    }

    @Test
    public void cancelASingleMeetingAsksYesOrNo() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        int id = Act.plan("{'name':'Single C7','type':'meeting','duration':30}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Single C7");
        c.findViewById(R.id.cancel_btn).performClick();
        // For a single meeting the neutral button is hidden, leaving only the yes and no answers.
        assertEquals(View.GONE, Ui.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // Answering no leaves was_canceled false on the server.
        Act.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getBoolean("was_canceled"));
        c.findViewById(R.id.cancel_btn).performClick();
        // A yes is followed by a second dialog, and that one must also be confirmed before the
        // server shows the meeting as canceled.
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getBoolean("was_canceled"));
    }

    @Test
    public void addParticipantsToAMeeting() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        int id = Act.plan("{'name':'Grow C8','type':'meeting','duration':30,'participants':[" + ANA + "}]}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Grow C8");
        c.findViewById(R.id.add_participants).performClick();
        Act.idle();
        // The picker list is filled asynchronously, so the test polls until Zoe Young is listed.
        Ui.waitUntil(() -> Act.row(c, R.id.participants_rv, "Zoe Young") != null);
        // Ana is already a participant, so her row in the picker is shown but cannot be clicked.
        assertFalse(Act.row(c, R.id.participants_rv, "Ana Baker").isClickable());
        Act.tap(Act.row(c, R.id.participants_rv, "Zoe Young"));
        c.findViewById(R.id.fab_next_step).performClick();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.waitUntil(() -> c.findViewById(R.id.participants_recycler) != null
                && Act.row(c, R.id.participants_recycler, "Zoe Young") != null);
        // Exactly one invitation reaches the newly added participant.
        assertEquals(1, mails("Grow C8", "zoe.young@example.com"));
        // Three stored participants are the organizer, who is stored as a participant (see
        // joinFromTheDetails), plus Ana and Zoe.
        assertEquals(3, new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getJSONArray("participants").length());
    }

    @Test
    public void nothingIsAddedOnceTheOrganizersPlanHasEnded() throws Exception {
        // The seed's lapsed@example.com planned this live event, which cohost moderates, on a plan that ends under a second later.
        Ui.logIn("cohost@example.com", "cohost1234");
        // Waits a second so that, by the time the dashboard loads, the organizer's plan from the
        // seed has already run out.
        Thread.sleep(1000);
        DashboardActivity d = Dash.start();
        // The co-host sees this event in the invited-meetings list, not in their own meetings.
        CreateNewActActivity c = Act.open(d, R.id.invited_meetings_recycler, "Lapsed live event");
        c.findViewById(R.id.add_participants).performClick();
        Act.idle();
        // The "Add" row of the picker opens a form for a participant who is not yet a contact.
        Act.tap(Act.row(c, R.id.participants_rv, "Add"));
        Act.type(c, R.id.input_first_name, "Nora");
        Act.type(c, R.id.input_last_name, "Newman");
        Act.type(c, R.id.input_email, "nora.newman@example.com");
        // The first press leaves the form; the second submits the new participant list, which the
        // server rejects.
        c.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        c.findViewById(R.id.fab_next_step).performClick();
        Ui.waitUntil(() -> Act.alert(c, "No active liveEvent subscription"));
        JSONObject stored = new JSONObject(Dash.api("GET", "https://api.example/planner/activities/"
                + ((ActivitiesDTO) c.getIntent().getSerializableExtra("act")).getId(), null));
        // Still two stored participants, so the rejected addition changed nothing on the server.
        assertEquals(2, stored.getJSONArray("participants").length());
    }

    @Test
    public void resendInvitationConfirmAndDeleteAccess() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // A paid webinar where both invited participants start with should_pay true, so both are
        // offered confirm and delete access.
        int id = Act.plan("{'name':'Paid C9','type':'webinar','duration':30,'max_participants':20,"
                + "'is_activity_paid_by_participants':true,'amount':10,'currency':'EUR','merchant_id':'M-1','participants':["
                + ANA + ",'should_pay':true},{'first_name':'Zoe','last_name':'Young','email':'zoe.young@example.com','should_pay':true}]}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Paid C9");
        participantAction(c, "Ana Baker", R.id.resend_invitation);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        // Two mails for Ana: one already sent when the activity was created, plus the resent one.
        assertEquals(2, mails("Paid C9", "ana.baker@example.com"));
        assertTrue(offers(c, "Ana Baker", R.id.confirm_access));
        participantAction(c, "Ana Baker", R.id.confirm_access);
        // Once Ana's access is confirmed, her menu stops offering confirm_access.
        Ui.waitUntil(() -> !offers(c, "Ana Baker", R.id.confirm_access));
        // Deleting access asks for confirmation twice before Zoe's row leaves the list.
        participantAction(c, "Zoe Young", R.id.delete_access);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(Act.row(c, R.id.participants_recycler, "Zoe Young"));
        JSONArray stored = new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getJSONArray("participants");
        assertEquals(2, stored.length());
        // After Zoe's removal the list holds the organizer and Ana, so Ana sits at index 1, and
        // confirming her access cleared should_pay.
        assertEquals("ana.baker@example.com", stored.getJSONObject(1).getString("email"));
        assertFalse(stored.getJSONObject(1).getBoolean("should_pay"));
    }

    /** Whether the participant's menu offers the item (confirm/delete access: paid activity, not yet paid). */
    private static boolean offers(CreateNewActActivity c, String name, int item) {
        // Each call opens a fresh popup for the row. Visibility is read rather than presence,
        // because the item exists in the menu either way.
        Act.row(c, R.id.participants_recycler, name).findViewById(R.id.participants_icon).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item).isVisible();
    }

    @Test
    public void manageTheRoomsOfALiveEvent() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // The activity starts with two rooms, Main and Side, and only Side has a moderator.
        int id = Act.plan("{'name':'Rooms C10','type':'liveEvent','duration':60,'max_participants':100,'rooms':["
                + "{'name':'Main'},{'name':'Side','moderator_email':'ana.baker@example.com','moderator_first_name':'Ana','moderator_last_name':'Baker'}]}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Rooms C10");
        // The field shows the stored max_participants minus one: 100 stored shows as 99.
        assertEquals("99", ((TextView) c.findViewById(R.id.max_participants_text)).getText().toString());
        c.findViewById(R.id.add_rooms).performClick();
        Act.idle();
        c.findViewById(R.id.add_new_participant).performClick();
        Act.idle();
        Act.type(c, R.id.room_name, "Third");
        Act.type(c, R.id.first_name, "Sam");
        Act.type(c, R.id.last_name, "Spare");
        Act.type(c, R.id.email, "sam.spare@example.com");
        c.findViewById(R.id.fab_next_step).performClick();
        // The new room "Third" is saved with Sam as moderator, and the list is polled until it
        // shows that room.
        Ui.waitUntil(() -> c.findViewById(R.id.rooms_rv) != null && Act.row(c, R.id.rooms_rv, "Third") != null);
        Act.tap(Act.row(c, R.id.rooms_rv, "Third"));
        Act.type(c, R.id.room_name, "Third B");
        c.findViewById(R.id.fab_next_step).performClick();
        Ui.waitUntil(() -> c.findViewById(R.id.rooms_rv) != null && Act.row(c, R.id.rooms_rv, "Third B") != null);
        // Reopening the renamed room and switching it to edit mode changes the moderator, whose
        // email then appears on the room's row.
        Act.tap(Act.row(c, R.id.rooms_rv, "Third B"));
        shadowOf(c).clickMenuItem(R.id.edit);
        Act.type(c, R.id.first_name, "Nora");
        Act.type(c, R.id.last_name, "Newman");
        Act.type(c, R.id.email, "nora.newman@example.com");
        c.findViewById(R.id.fab_next_step).performClick();
        Ui.waitUntil(() -> c.findViewById(R.id.rooms_rv) != null && Act.row(c, R.id.rooms_rv, "nora.newman@example.com") != null);
        // Removing Side asks for confirmation before the row disappears.
        Act.row(c, R.id.rooms_rv, "Side").findViewById(R.id.remove_room_btn).performClick();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        Ui.waitUntil(() -> Act.row(c, R.id.rooms_rv, "Side") == null);
        JSONArray rooms = new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getJSONArray("rooms");
        // The rooms go from Main, Side, to Main, Side, Third, and then to Main, Third B after Side
        // is removed. That leaves two rooms, with Third B at index 1 carrying Nora's email.
        assertEquals(2, rooms.length());
        assertEquals("Third B", rooms.getJSONObject(1).getString("name"));
        assertEquals("nora.newman@example.com", rooms.getJSONObject(1).getString("moderator_email"));
        // Back leaves the room list for the details screen, whose rooms_recycler lists the renamed
        // room. Room changes leave the shown limit at 99.
        c.onBackPressed();
        Ui.waitUntil(() -> c.findViewById(R.id.rooms_recycler) != null && Act.row(c, R.id.rooms_recycler, "Third B") != null);
        assertEquals("99", ((TextView) c.findViewById(R.id.max_participants_text)).getText().toString());
    }

    @Test
    public void theLastRoomCannotBeDeleted() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // No rooms are sent, yet the room list shows one room named after the activity.
        int id = Act.plan("{'name':'One room C10','type':'liveEvent','duration':60,'max_participants':100}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "One room C10");
        c.findViewById(R.id.add_rooms).performClick();
        Act.idle();
        Act.row(c, R.id.rooms_rv, "One room C10").findViewById(R.id.remove_room_btn).performClick();
        Act.idle();
        // Removing the only room shows the delete_last_room_error dialog, and the server still
        // keeps that one room afterwards.
        assertTrue(Act.shows(Ui.dialog().getWindow().getDecorView(), c.getString(R.string.delete_last_room_error)));
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getJSONArray("rooms").length());
    }

    @Test
    public void copyTheShareLink() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        String link = Act.plan("{'name':'Share C11','type':'webinar','duration':30,'max_participants':20}").getString("registration_link");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Share C11");
        assertEquals(View.VISIBLE, c.findViewById(R.id.share_link_layout).getVisibility());
        c.findViewById(R.id.share_link_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the portal's register URL with lang=en followed directly by the
        // registration_link value, with no separator between them.
        assertEquals("https://web.conference-portal.example/register-to-activity?lang=en" + link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Act.alert(c, c.getString(R.string.copy_clipboard)));
    }

    @Test
    public void joinFromTheDetails() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        JSONObject a = Act.plan("{'name':'Join C12','type':'meeting','duration':30}");
        // The first stored participant's access_token is the logged-in organizer's, and it is the
        // token the join URI must carry.
        String token = a.getJSONArray("participants").getJSONObject(0).getString("access_token");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Join C12");
        c.findViewById(R.id.join_fab).performClick();
        // The join button starts JoinMetingActivity, and Robolectric's recorded intent is read
        // back here.
        Intent join = shadowOf(c).getNextStartedActivity();
        assertEquals(JoinMetingActivity.class.getName(), join.getComponent().getClassName());
        // The join URI is built from the login email, that token and a fixed parentComponent of
        // hypertalk.
        assertEquals("hypertalk://?email=demo@example.com&token=" + token + "&parentComponent=hypertalk",
                join.getStringExtra("uriToJoin"));
    }

    @Test
    public void editKeepsTheSubscriptionLimits() throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        // A stored limit of 21 is shown as 20, the same minus-one display seen for live events.
        int id = Act.plan("{'name':'Limits C6','type':'webinar','duration':30,'max_participants':21}").getInt("id");
        CreateNewActActivity c = Act.open(Act.dashboard(), "Limits C6");
        assertEquals("20", ((TextView) c.findViewById(R.id.max_participants_text)).getText().toString());
        shadowOf(c).clickMenuItem(R.id.edit);
        Act.idle();
        ActDetailsFragment f = (ActDetailsFragment) c.getSupportFragmentManager().findFragmentById(R.id.container);
        // A duration of 181 is rejected with the max_duration message naming 180.
        Act.type(c, R.id.duration_text, "181");
        f.getActMode().getMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(Act.alert(c, c.getString(R.string.max_duration, 180)));
        Act.type(c, R.id.duration_text, "60");
        // A limit of 100 is rejected with the max_participants_validator message naming 99.
        Act.type(c, R.id.max_participants_text, "100");
        f.getActMode().getMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(Act.alert(c, c.getString(R.string.max_participants_validator, 99)));
        // The server still has duration 30, so neither rejected save stored anything.
        assertEquals(30, new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null)).getInt("duration"));
        Act.type(c, R.id.max_participants_text, "30");
        // Saving 60 minutes and a shown limit of 30 stores max_participants 31, while the field
        // keeps showing 30.
        f.getActMode().getMenu().performIdentifierAction(R.id.save, 0);
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        JSONObject stored = new JSONObject(Dash.api("GET", "https://api.example/planner/activities/" + id, null));
        assertEquals(60, stored.getInt("duration"));
        assertEquals(31, stored.getInt("max_participants"));
        assertEquals("30", ((TextView) c.findViewById(R.id.max_participants_text)).getText().toString());
    }
}
