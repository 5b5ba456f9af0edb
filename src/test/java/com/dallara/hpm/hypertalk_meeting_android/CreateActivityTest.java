/*
 * Drives the create screens from the dashboard's meeting, webinar and live event buttons. Each
 * test fills the steps, presses the next-step button and confirms the create dialog, then checks
 * what the backend stored and which invitations it mailed. The helper basics fills the first step
 * and pickAnaAndSave finishes the last two, so the middle steps are where the tests differ:
 * participants, paid settings, rooms and repeat rules. Two further tests press next on invalid
 * input and expect the form to refuse with the matching message, including the duration and
 * participant limits the form shows for the plan.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Creating activities from the dashboard's create button, and the rules of the create screens. */
@RunWith(RobolectricTestRunner.class)
public class CreateActivityTest {

    /**
     * Counts the outbox mails addressed to email whose subject is "Invitation: " followed by the
     * activity name. Mails lacking either key read as "" through optString and are skipped. Tests
     * assert a count of exactly 1, so a duplicate invitation fails as surely as a missing one.
     */
    private static int invitations(String activity, String email) throws Exception {
        int n = 0;
        for (JSONObject mail : Backend.outbox()) {
            if (mail.optString("subject").equals("Invitation: " + activity) && mail.optString("to").equals(email)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Picks an existing contact and adds a new one through the contact form, then checks the
     * summary, each invitation and the dashboard's list of the user's meetings.
     */
    @Test
    public void createMeetingWithParticipants() throws Exception {
        DashboardActivity dashboard = Act.dashboard();
        CreateNewActActivity create = Act.create(dashboard, R.id.meeting_fab);
        Act.type(create, R.id.input_title, "Team sync C1");
        Act.type(create, R.id.duration_et, "45");
        // Clicking the date field opens the picker that Act.pickDate answers; tomorrow keeps the
        // start in the future, which the form demands (a past start is refused in
        // theFormKeepsTheSubscriptionLimits).
        create.findViewById(R.id.input_date).performClick();
        Act.pickDate(Act.tomorrow());
        create.findViewById(R.id.fab_next_step).performClick();
        // The contact list fills after the step opens, so the row is awaited before it is clicked.
        Ui.waitUntil(() -> Act.row(create, R.id.participants_rv, "Ana Baker") != null);
        Act.row(create, R.id.participants_rv, "Ana Baker").performClick();
        // The "Add" row opens the new-contact form instead of selecting a contact; its next-step
        // button saves Nora and returns to the participants step.
        Act.row(create, R.id.participants_rv, "Add").performClick();
        Act.idle();
        Act.type(create, R.id.input_first_name, "Nora");
        Act.type(create, R.id.input_last_name, "Newman");
        Act.type(create, R.id.input_email, "nora.newman@example.com");
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        // The new contact is looked up in the selected strip by first name alone.
        assertNotNull(Act.row(create, R.id.selected_participants, "Nora"));
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        // The summary step shows the title and duration as typed on the first step.
        assertEquals("Team sync C1", ((TextView) create.findViewById(R.id.title_text)).getText().toString());
        assertEquals("45", ((TextView) create.findViewById(R.id.duration_text)).getText().toString());
        assertNotNull(Act.row(create, R.id.participants_recycler, "Nora Newman"));
        assertNotNull(Act.row(create, R.id.participants_recycler, "Ana Baker"));
        create.findViewById(R.id.create_fab).performClick();
        // The create button asks for confirmation, and the positive answer saves and finishes the
        // screen.
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(create.isFinishing());
        assertEquals(1, invitations("Team sync C1", "ana.baker@example.com"));
        assertEquals(1, invitations("Team sync C1", "nora.newman@example.com"));
        // Back on the dashboard the new meeting appears only once its list has reloaded, so the
        // row is awaited.
        Act.backTo(dashboard, create);
        Ui.waitUntil(() -> Act.row(dashboard, R.id.my_meetings_recycler, "Team sync C1") != null);
    }

    /** Fills the first step of the form: name, duration and a start picked in the pickers. */
    private static void basics(CreateNewActActivity create, String name, String duration, Calendar start) {
        Act.type(create, R.id.input_title, name);
        Act.type(create, R.id.duration_et, duration);
        create.findViewById(R.id.input_date).performClick();
        Act.pickDate(start);
    }

    /** From the participants step (Ana Baker picked) through the summary to the saved activity. */
    private static void pickAnaAndSave(CreateNewActActivity create) {
        Ui.waitUntil(() -> Act.row(create, R.id.participants_rv, "Ana Baker") != null);
        Act.tap(Act.row(create, R.id.participants_rv, "Ana Baker"));
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        create.findViewById(R.id.create_fab).performClick();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(create.isFinishing());
    }

    /**
     * Turns payment on for a webinar and checks the paid fields, the limit and Ana's payment flag
     * in the stored record.
     */
    @Test
    public void createPaidWebinar() throws Exception {
        CreateNewActActivity create = Act.create(Act.dashboard(), R.id.webinar_fab);
        basics(create, "Paid webinar C2", "90", Act.tomorrow());
        Act.type(create, R.id.max_participants_et, "50");
        // The switch shows the paid section holding merchant id, price and currency; it must be
        // visible before those fields are typed.
        create.findViewById(R.id.paid_activity_switch).performClick();
        Act.idle();
        assertEquals(View.VISIBLE, create.findViewById(R.id.paid_section).getVisibility());
        Act.type(create, R.id.merchant_id_et, "M-123");
        Act.type(create, R.id.activity_price_et, "25.5");
        ((Spinner) create.findViewById(R.id.currency_spinner)).setSelection(1);
        Act.idle();
        create.findViewById(R.id.fab_next_step).performClick();
        pickAnaAndSave(create);
        // The record is looked up by name; a single-session activity yields one entry.
        JSONObject a = Act.stored("Paid webinar C2").get(0);
        // The stored limit is one above the typed number: 50 typed is stored as 51, as 100 becomes
        // 101 for the live event.
        assertEquals(51, a.getInt("max_participants"));
        assertTrue(a.getBoolean("is_activity_paid_by_participants"));
        assertEquals(25.5, a.getDouble("amount"), 0);
        // Currency spinner position 1 is stored as "USD".
        assertEquals("USD", a.getString("currency"));
        assertEquals("M-123", a.getString("merchant_id"));
        // Ana is expected second in the participants array (index 1), and in an activity paid by
        // participants she is flagged to pay.
        JSONObject ana = a.getJSONArray("participants").getJSONObject(1);
        assertEquals("ana.baker@example.com", ana.getString("email"));
        assertTrue(ana.getBoolean("should_pay"));
    }

    /**
     * The rooms step starts with one room named after the activity; two rooms are added, one
     * edited and one removed, so two rooms are stored.
     */
    @Test
    public void createLiveEventWithRooms() throws Exception {
        CreateNewActActivity create = Act.create(Act.dashboard(), R.id.live_event_fab);
        basics(create, "Launch C3", "60", Act.tomorrow());
        Act.type(create, R.id.max_participants_et, "100");
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        assertNotNull(Act.row(create, R.id.rooms_rv, "Launch C3"));
        for (String room : new String[] {"Breakout", "Spare"}) {
            // On the rooms step this button opens the room form, which takes a room name and the
            // moderator's name and e-mail.
            create.findViewById(R.id.add_new_participant).performClick();
            Act.idle();
            Act.type(create, R.id.room_name, room);
            Act.type(create, R.id.first_name, room.equals("Breakout") ? "Zoe" : "Sam");
            Act.type(create, R.id.last_name, room.equals("Breakout") ? "Young" : "Spare");
            Act.type(create, R.id.email, room.equals("Breakout") ? "zoe.young@example.com" : "sam.spare@example.com");
            create.findViewById(R.id.fab_next_step).performClick();
            Act.idle();
        }
        // Tapping an existing room reopens its form, and saving under a new name edits that room
        // rather than adding another.
        Act.tap(Act.row(create, R.id.rooms_rv, "Breakout"));
        Act.type(create, R.id.room_name, "Breakout B");
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        // The row's remove button asks for confirmation; only after the positive answer is the
        // room gone from the list.
        Act.row(create, R.id.rooms_rv, "Spare").findViewById(R.id.remove_room_btn).performClick();
        Act.idle();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(Act.row(create, R.id.rooms_rv, "Spare"));
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        pickAnaAndSave(create);
        assertEquals(101, Act.stored("Launch C3").get(0).getInt("max_participants"));
        JSONArray rooms = Act.stored("Launch C3").get(0).getJSONArray("rooms");
        assertEquals(2, rooms.length());
        assertEquals("Launch C3", rooms.getJSONObject(0).getString("name"));
        assertEquals("demo@example.com", rooms.getJSONObject(0).getString("moderator_email"));
        assertEquals("Breakout B", rooms.getJSONObject(1).getString("name"));
        assertEquals("zoe.young@example.com", rooms.getJSONObject(1).getString("moderator_email"));
        // Zoe moderates a kept room and gets one invitation.
        assertEquals(1, invitations("Launch C3", "zoe.young@example.com"));
    }

    /**
     * Sets a weekly rule on Monday and Wednesday, every second week, stopping after four sessions,
     * and checks each stored start.
     */
    @Test
    public void createWeeklyMeeting() throws Exception {
        CreateNewActActivity create = Act.create(Act.dashboard(), R.id.meeting_fab);
        Calendar monday = Act.tomorrow();
        monday.set(Calendar.HOUR_OF_DAY, 12);
        // Moves the start to the first Monday from tomorrow on; if tomorrow is a Thursday, four
        // days are added.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DAY_OF_MONTH, 1);
        }
        basics(create, "Weekly C4", "30", monday);
        create.findViewById(R.id.repeat_rv).performClick();
        Act.idle();
        // After choosing weekly, the day dialog already holds the start's weekday, so picking
        // Wednesday alone gives "Monday, Wednesday" later.
        create.findViewById(R.id.weekly_rl).performClick();
        create.findViewById(R.id.occurs_on_view).performClick();
        Act.idle();
        Act.dialogRow("Wednesday").performClick();
        Ui.dialog().findViewById(R.id.confirmation_button).performClick();
        Act.idle();
        create.findViewById(R.id.repeat_every_view).performClick();
        Act.idle();
        // "2" sets the repeat to every second week, and "4" below stops after four sessions.
        Act.dialogRow("2").performClick();
        Act.idle();
        create.findViewById(R.id.stop_after_view).performClick();
        Act.idle();
        Act.dialogRow("4").performClick();
        Act.idle();
        Act.described(create, "Done").performClick();
        Act.idle();
        assertEquals("Weekly", ((TextView) create.findViewById(R.id.type_of_repeat_tv)).getText().toString());
        // Opened again, the repeat screen shows the choices made, and they stay.
        create.findViewById(R.id.repeat_rv).performClick();
        Act.idle();
        assertEquals("Monday, Wednesday", ((TextView) create.findViewById(R.id.occures_every_tv)).getText().toString());
        assertTrue(((TextView) create.findViewById(R.id.repeat_every_tv)).getText().toString().startsWith("2 "));
        assertTrue(((TextView) create.findViewById(R.id.stop_after_tv)).getText().toString().startsWith("4 "));
        Act.described(create, "Done").performClick();
        Act.idle();
        // The first press leaves the first step; with no participants picked, the second reaches
        // the summary, which lists the repeat days.
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        assertTrue(((TextView) create.findViewById(R.id.repeat_sum_tv)).getText().toString().contains("Monday, Wednesday"));
        create.findViewById(R.id.create_fab).performClick();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        java.util.List<JSONObject> sessions = Act.stored("Weekly C4");
        assertEquals(4, sessions.size());
        // Offsets in days from the first Monday: Monday 0 and Wednesday 2, then with every second
        // week the next week is skipped, giving Monday 14 and Wednesday 16; "stop after 4" counts
        // sessions, not weeks.
        int[] days = {0, 2, 14, 16};
        for (int i = 0; i < 4; i++) {
            // Both sides are divided by 60000 and compared in whole minutes, so seconds and
            // milliseconds play no part.
            assertEquals((monday.getTimeInMillis() + days[i] * 86400000L) / 60000, sessions.get(i).getLong("start_date") / 60000);
            assertTrue(sessions.get(i).getBoolean("is_recurrent"));
        }
    }

    /**
     * Checks each refusal of the first step, from the past start to the paid fields, and that
     * valid input passes to the participants step.
     */
    @Test
    public void theFormKeepsTheSubscriptionLimits() throws Exception {
        CreateNewActActivity c = Act.create(Act.dashboard(), R.id.webinar_fab);
        // The info texts show the plan's limits, 180 minutes and 99 participants.
        assertEquals(c.getString(R.string.max_duration, 180), ((TextView) c.findViewById(R.id.duration_info_tv)).getText().toString());
        assertEquals(c.getString(R.string.max_participants, 99), ((TextView) c.findViewById(R.id.max_participants_info_tv)).getText().toString());
        c.findViewById(R.id.input_date).performClick();
        // Midnight today is already past, so picking it shows the wrong-time alert and reopens the
        // time picker, which is cancelled before tomorrow is picked.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        Act.pickDate(midnight);
        assertTrue(Act.alert(c, c.getString(R.string.wrong_time_selected)));
        TimePickerDialog again = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Act.idle();
        Act.pickDate(Act.tomorrow());
        // An empty name is refused first, then a one-letter name with the 2 to 50 characters
        // message.
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.invalid_activity_name)));
        Act.type(c, R.id.input_title, "R");
        assertTrue(Act.refuses(c, R.id.fab_next_step, "The activity name must have 2 to 50 characters."));
        Act.type(c, R.id.input_title, "Rules webinar");
        Act.type(c, R.id.duration_et, "181");
        // 181 minutes is refused and 180 passes, so the duration limit includes its value; 100
        // participants is refused and 99 passes in the same way.
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.max_duration, 180)));
        Act.type(c, R.id.duration_et, "180");
        Act.type(c, R.id.max_participants_et, "100");
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.max_participants_validator, 99)));
        Act.type(c, R.id.max_participants_et, "99");
        // With payment on, the merchant id and then the price become required, refused in that
        // order.
        c.findViewById(R.id.paid_activity_switch).performClick();
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.invalid_merchant_id)));
        Act.type(c, R.id.merchant_id_et, "M-1");
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.invalid_price)));
        Act.type(c, R.id.activity_price_et, "5");
        c.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        assertNotNull(c.findViewById(R.id.participants_rv));
    }

    /**
     * Adds four active contacts, expects the step to refuse them, then passes once one is removed.
     */
    @Test
    public void activeParticipantsAreLimitedByTheSubscription() throws Exception {
        CreateNewActActivity c = Act.create(Act.dashboard(), R.id.webinar_fab);
        basics(c, "Active webinar", "60", Act.tomorrow());
        Act.type(c, R.id.max_participants_et, "50");
        c.findViewById(R.id.fab_next_step).performClick();
        Ui.waitUntil(() -> Act.row(c, R.id.participants_rv, "Add") != null);
        for (String name : new String[] {"Pia", "Per", "Pam", "Pat"}) {
            Act.tap(Act.row(c, R.id.participants_rv, "Add"));
            Act.type(c, R.id.input_first_name, name);
            Act.type(c, R.id.input_last_name, "Active");
            Act.type(c, R.id.input_email, name.toLowerCase() + ".active@example.com");
            // The status switch makes the new contact active; each one counts against the plan's
            // limit of active participants.
            c.findViewById(R.id.status_switch).performClick();
            c.findViewById(R.id.fab_next_step).performClick();
            Act.idle();
        }
        assertTrue(Act.refuses(c, R.id.fab_next_step, c.getString(R.string.too_many_active)));
        // The Remove button is found by its content description; removing one contact leaves three
        // active, and the step then reaches the summary with its create button.
        Act.described(c, "Remove").performClick();
        Act.idle();
        c.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        assertNotNull(c.findViewById(R.id.create_fab));
    }

    /**
     * Chooses a monthly rule and checks that only the last day picked counts, stopping after two
     * sessions.
     */
    @Test
    public void aMonthlyMeetingRepeatsOnOneDayOfTheMonth() throws Exception {
        CreateNewActActivity create = Act.create(Act.dashboard(), R.id.meeting_fab);
        Calendar start = Act.tomorrow();
        basics(create, "Monthly C4", "30", start);
        create.findViewById(R.id.repeat_rv).performClick();
        Act.idle();
        create.findViewById(R.id.monthly_rl).performClick();
        create.findViewById(R.id.occurs_on_view).performClick();
        Act.idle();
        // Day 1 then day 28 is picked, yet the text names only day 28, so the second pick replaces
        // the first.
        Act.dialogRow(" 1 ").performClick();
        Act.dialogRow(" 28 ").performClick();
        Ui.dialog().findViewById(R.id.confirmation_button).performClick();
        Act.idle();
        assertEquals(create.getString(R.string.day) + " 28 " + create.getString(R.string.day_of_month),
                ((TextView) create.findViewById(R.id.occures_every_tv)).getText().toString());
        create.findViewById(R.id.stop_after_view).performClick();
        Act.idle();
        Act.dialogRow("2").performClick();
        Act.idle();
        Act.described(create, "Done").performClick();
        Act.idle();
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        create.findViewById(R.id.fab_next_step).performClick();
        Act.idle();
        create.findViewById(R.id.create_fab).performClick();
        Act.answer(DialogInterface.BUTTON_POSITIVE);
        java.util.List<JSONObject> sessions = Act.stored("Monthly C4");
        // "Stop after 2" gives two sessions, both on the 28th, the first not before the chosen
        // start.
        assertEquals(2, sessions.size());
        Calendar first = Calendar.getInstance(), second = Calendar.getInstance();
        first.setTimeInMillis(sessions.get(0).getLong("start_date"));
        second.setTimeInMillis(sessions.get(1).getLong("start_date"));
        assertEquals(28, first.get(Calendar.DAY_OF_MONTH));
        assertEquals(28, second.get(Calendar.DAY_OF_MONTH));
        assertTrue(first.getTimeInMillis() >= start.getTimeInMillis());
        // The next month wraps at the year's end: a first session in December (11) needs the
        // second in (11 + 1) % 12 = 0, January.
        assertEquals((first.get(Calendar.MONTH) + 1) % 12, second.get(Calendar.MONTH));
    }
}
