/*
 * Checks the screen that lists all activities of one kind, opened from the dashboard's see-all
 * links. Its upcoming and past pages are separate fragments that fill from the backend. The
 * upcoming list loads 30 rows first and the rest once scrolled to its end, and the toolbar search
 * filters rows by name. Activities are set up through Dash before the dashboard starts, and every
 * check polls with Ui.waitUntil because rows come from network answers. Tapping a row opens the
 * activity editor with the activity and its subscription, or shows an error dialog for an invited
 * activity the user's plan does not cover.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.SeeAllViewModel;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments.PastFragment;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll.fragments.UpcomingFragment;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All of the user's own or invited activities, upcoming and past, in pages of 30, searched by name. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllTest {

    /**
     * Taps the dashboard's see-all link with the given id and builds the screen it started. If the
     * tap started nothing, Ui.follow gives null and the test fails on first use.
     */
    private static SeeAllActivity seeAll(DashboardActivity d, int link) {
        d.findViewById(link).performClick();
        return Ui.follow(d);
    }

    /**
     * Both pages use the same view ids, so the fragment class is what tells them apart.
     * requireView throws if the matching fragment has no view yet.
     */
    private static View page(SeeAllActivity s, Class<? extends Fragment> type, int id) {
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView().findViewById(id);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void upcomingComesInPagesOf30AndIsSearchedByName() throws Exception {
        Dash.newAccount("Start1234");
        // %02d gives Plan 01 to Plan 32, so the search for "Plan 3" below matches exactly Plan 30,
        // 31 and 32. The second argument grows with i, from 61 for Plan 01 to 92 for Plan 32.
        for (int i = 1; i <= 32; i++) {
            Dash.meeting(String.format("Plan %02d", i), 60 + i);
        }
        SeeAllActivity s = seeAll(Dash.start(), R.id.see_all_meetings);
        assertEquals(s.getString(R.string.my_activities), s.getTitle().toString());
        RecyclerView upcoming = (RecyclerView) page(s, UpcomingFragment.class, R.id.recycler_activities);
        // The first page stops at 30 of the 32 rows.
        Ui.waitUntil(() -> upcoming.getAdapter().getItemCount() == 30);
        assertTrue(Dash.rows(upcoming).get(0).contains("Plan 01"));

        // Scrolling to the last loaded row (index 29) brings in the remaining two rows, making 32.
        upcoming.scrollToPosition(29);
        Ui.waitUntil(() -> upcoming.getAdapter().getItemCount() == 32);

        // The search item lives on the toolbar that serves as the action bar, and it is expanded
        // before its action view is used.
        MenuItem item = ((Toolbar) s.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().findItem(R.id.search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        // "Plan 3" matches three of the 32 names, with Plan 32 last. The wait also requires the
        // view model's loading flag to be false, so the rows checked are the final filtered list.
        search.setQuery("Plan 3", false);
        SeeAllViewModel model = new ViewModelProvider(s).get(SeeAllViewModel.class);
        Ui.waitUntil(() -> Dash.rows(upcoming).size() == 3 && !model.isLoadingFragment().getValue());
        assertTrue(Dash.rows(upcoming).get(2).contains("Plan 32"));
        // The count of 32 is checked with no wait, so clearing the query must restore the full
        // list at once.
        search.setQuery("", false);
        assertEquals(32, upcoming.getAdapter().getItemCount());
        // Filters back to three rows, so the Plan 31 row is among the rows on screen when Act.row
        // looks for it.
        search.setQuery("Plan 3", false);

        Act.row(upcoming, "Plan 31").performClick();
        // The row opens the editor with the activity and its subscription as serializable extras;
        // the subscription type is meeting because Dash.meeting made the activity.
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(CreateNewActActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Plan 31", ((ActivitiesDTO) open.getSerializableExtra("act")).getName());
        assertEquals("meeting", ((SubscriptionDTO) open.getSerializableExtra("subscription")).getType());
    }

    @Test
    public void anInvitedActivityWithoutItsPlanShowsTheErrorDialog() {
        Ui.logIn("guest@example.com", "guest1234"); // invited to the seed webinar, with the free meeting plan only
        SeeAllActivity s = seeAll(Dash.start(), R.id.see_all_invited);
        RecyclerView upcoming = (RecyclerView) page(s, UpcomingFragment.class, R.id.recycler_activities);
        // The rows are joined into one string, so the wait passes as soon as any row holds the
        // name.
        Ui.waitUntil(() -> Dash.rows(upcoming).toString().contains("Demo webinar"));
        Act.row(upcoming, "Demo webinar").performClick();
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals(s.getString(R.string.generic_error), Ui.dialogMessage());
        // The error dialog takes the place of opening the editor: no screen was started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void canceledGoesToPastAndNoInvitationsSaysSo() throws Exception {
        Dash.newAccount("Start1234");
        Dash.meeting("Soon", 60);
        // Dash.meeting returns the new activity's id, which the cancel call below needs;
        // include_recurring=false is part of that request.
        int dropped = Dash.meeting("Dropped", 90);
        Dash.api("PUT", "https://api.example/planner/activities/" + dropped + "/cancel?include_recurring=false", "{}");
        DashboardActivity d = Dash.start();

        SeeAllActivity mine = seeAll(d, R.id.see_all_meetings);
        RecyclerView upcoming = (RecyclerView) page(mine, UpcomingFragment.class, R.id.recycler_activities);
        RecyclerView past = (RecyclerView) page(mine, PastFragment.class, R.id.recycler_activities);
        // One wait covers both pages of the same screen. The cancellation alone puts Dropped on
        // the past page, while Soon stays upcoming.
        Ui.waitUntil(() -> Dash.rows(upcoming).size() == 1 && Dash.rows(past).size() == 1);
        assertTrue(Dash.rows(upcoming).get(0).contains("Soon"));
        assertTrue(Dash.rows(past).get(0).contains("Dropped"));

        // The same dashboard d is reused; follow already took the first see-all intent off the
        // queue, so this tap's intent is the next one returned.
        SeeAllActivity invited = seeAll(d, R.id.see_all_invited);
        assertEquals(invited.getString(R.string.invited_meetings), invited.getTitle().toString());
        TextView noUpcoming = (TextView) page(invited, UpcomingFragment.class, R.id.message);
        TextView noPast = (TextView) page(invited, PastFragment.class, R.id.message);
        // The new account has no invitations, so both pages of the invited screen show their empty
        // message instead of rows.
        Ui.waitUntil(() -> noUpcoming.getVisibility() == View.VISIBLE && noPast.getVisibility() == View.VISIBLE);
        assertEquals(invited.getString(R.string.no_upcoming_activities), noUpcoming.getText().toString());
        assertEquals(invited.getString(R.string.no_past_activities), noPast.getText().toString());
    }
}
