/*
 * Logs in as the demo organizer, a guest and a new account, starts the app from the launcher
 * through Dash.start, and checks what the dashboard's view model holds, what its lists lay out and
 * which screen its buttons open. Dash.rows reads only the rows a RecyclerView has laid out, so the
 * tall w1200dp-h2000dp screen set on the class gives the lists room for the rows the tests look
 * for. Started screens are read back with getNextStartedActivity, so they are checked only through
 * their intent's extras.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.ContactsAndGroupsFragment;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.fragments.SettingsFragment;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboard the launcher opens for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class DashboardTest {

    @Test
    public void organizerSeesPlansAndOwnActivitiesAndSwitchesTabs() {
        Ui.logIn("demo@example.com", "demo1234");
        DashboardActivity d = Dash.start();
        List<String> types = new ArrayList<>();
        // The demo organizer has one best plan for each kind, in the order meeting, webinar,
        // liveEvent.
        for (SubscriptionDTO s : d.getViewModel().getBestSubs()) {
            types.add(s.getType());
        }
        assertEquals(List.of("meeting", "webinar", "liveEvent"), types);
        List<String> mine = new ArrayList<>();
        for (ActivitiesDTO a : d.getViewModel().getUserMeetings()) {
            mine.add(a.getName());
        }
        assertTrue(mine.toString(), mine.containsAll(List.of("Demo meeting", "Demo live event", "Demo webinar")));
        // The top row on screen shows the first activity of the view model's list.
        assertTrue(Dash.rows(d.findViewById(R.id.my_meetings_recycler)).get(0).contains(mine.get(0)));

        // the live event option opens the create screen with the live event plan
        d.findViewById(R.id.main_fab).performClick();
        // The main button opens the options; the live event one starts the create screen with a
        // subscription extra of type liveEvent.
        d.findViewById(R.id.live_event_fab).performClick();
        Intent create = shadowOf(d).getNextStartedActivity();
        assertEquals(CreateNewActActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("liveEvent", ((SubscriptionDTO) create.getSerializableExtra("subscription")).getType());

        d.findViewById(R.id.navigation_notifications).performClick();
        // Idling the main looper lets the tab change finish before the container's fragment is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        assertTrue(Act.shows(d.getWindow().getDecorView(), "demo@example.com"));
        d.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactsAndGroupsFragment);
    }

    /** The card of an invitation, scrolled into view. */
    private static View card(DashboardActivity d, String name) {
        return Act.row(d, R.id.invited_meetings_recycler, name);
    }

    @Test
    public void guestWithAMeetingPlanOnlyCannotCreateOrOpenWebinars() {
        // The guest's plan covers meetings only, so webinar creation and webinar invitations are
        // refused.
        Ui.logIn("guest@example.com", "guest1234");
        DashboardActivity d = Dash.start();

        d.findViewById(R.id.main_fab).performClick();
        d.findViewById(R.id.webinar_fab).performClick();
        // The webinar option shows a message and starts no screen.
        assertTrue(Act.shows(d.getWindow().getDecorView(), "You can't create an session of type webinar!"));
        assertNull(shadowOf(d).getNextStartedActivity());

        ((ViewGroup) card(d, "Demo webinar")).getChildAt(0).performClick();
        // Opening the invited webinar shows the generic error dialog and starts nothing; the
        // dialog is dismissed before the next card is opened.
        assertEquals(d.getString(R.string.generic_error), Ui.dialogMessage());
        assertNull(shadowOf(d).getNextStartedActivity());
        Ui.dialog().dismiss();

        ((ViewGroup) card(d, "Demo meeting")).getChildAt(0).performClick();
        // The invited meeting opens with the activity and its meeting plan as extras.
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals("Demo meeting", ((ActivitiesDTO) open.getSerializableExtra("act")).getName());
        assertEquals("meeting", ((SubscriptionDTO) open.getSerializableExtra("subscription")).getType());
    }

    @Test
    public void emptyListsThenRefreshShowsANewActivity() throws Exception {
        // A new account has no activities, so both lists show the no-upcoming message.
        Dash.newAccount("Start1234");
        DashboardActivity d = Dash.start();
        TextView none = d.findViewById(R.id.no_meetings_message);
        assertEquals(d.getString(R.string.no_upcoming_activities), none.getText().toString());
        assertEquals(d.getString(R.string.no_upcoming_activities),
                ((TextView) d.findViewById(R.id.no_invited_message)).getText().toString());

        // The meeting is made through the API, 60 minutes ahead so that it is upcoming; the
        // dashboard shows it only after the refresh item reloads the list, so the row is awaited.
        Dash.meeting("Made elsewhere", 60);
        shadowOf(d).clickMenuItem(R.id.refresh_btn);
        Ui.waitUntil(() -> Dash.rows(d.findViewById(R.id.my_meetings_recycler)).size() == 1);
        assertTrue(Dash.rows(d.findViewById(R.id.my_meetings_recycler)).get(0).contains("Made elsewhere"));
    }
}
