/*
 * Robolectric tests of the dashboard's groups page, logged in as the seed organizer before every
 * test. Each test first seeds groups and contacts through the backend API with group() and
 * ContactsTest's helpers, because groupsPage() waits until at least one group row is listed. The
 * tests then drive the create, edit and add-contacts screens by typing and clicking. They check
 * both the rows the dashboard lists and the group that stored() reads back from the API, which is
 * how renames, membership changes and deletions are confirmed on the server side.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.api;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.closes;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.contact;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.header;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.row;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.rows;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.tap;
import static com.dallara.hpm.hypertalk_meeting_android.ContactsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.dallara.hpm.hypertalk_meeting_android.dashboard.DashboardActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.create_group.CreateGroupActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.AddContactsActivity;
import com.dallara.hpm.hypertalk_meeting_android.dashboard.groups.edit_group.EditGroupActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The groups page of the dashboard's contacts-and-groups tab, creating, editing and deleting groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupsTest {

    /**
     * Runs before each test, so every API call and screen below acts for this account.
     */
    @Before
    public void logIn() {
        Ui.logIn("demo@example.com", "demo1234"); // the seed organizer, who has three contacts
    }

    /** The dashboard's contacts-and-groups tab, turned to its groups page once a group is listed. */
    private static DashboardActivity groupsPage() {
        // Page index 1 of the tab's ViewPager is the groups page.
        DashboardActivity d = ContactsTest.contactsTab();
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The wait needs at least one listed group, so callers must create one with group() before
        // calling this.
        Ui.waitUntil(() -> rows(d, R.id.groups_rv).size() > 0);
        return d;
    }

    /**
     * Posts the group and returns the identifier the server assigns. Members are given as contact
     * identifiers, such as those contact() returns; with no varargs the group is created with an
     * empty member array.
     */
    private static String group(String name, String... contacts) throws Exception {
        JSONObject g = new JSONObject().put("name", name).put("contact_identifiers", new JSONArray(contacts));
        return ((JSONObject) api("POST", "groups", g)).getString("identifier");
    }

    /**
     * Scans the whole GET groups list for the identifier. It returns null when no group matches,
     * which the deletion test relies on to prove removal.
     */
    private static JSONObject stored(String id) throws Exception {
        JSONArray all = (JSONArray) api("GET", "groups", null);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("identifier").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void groupsAreListedUnderTheirInitialAndPullingRefreshes() throws Exception {
        // Created before the page is opened, so the page's wait finds a row.
        group("Kappa team");
        DashboardActivity d = groupsPage();
        // A group is listed under the initial of its name, so "Kappa team" sits under "K".
        assertEquals("K", header(d, R.id.groups_rv, "Kappa team"));

        // Created after the list has loaded, so it can only appear once the pull to refresh
        // reloads the list.
        group("Omega team");
        ContactsTest.pull(d.findViewById(R.id.groups_swtoref));
        Ui.waitUntil(() -> rows(d, R.id.groups_rv).contains("Omega team"));
        assertEquals("O", header(d, R.id.groups_rv, "Omega team"));
    }

    @Test
    public void aNewGroupIsSavedAndListedAndItsNameIsChecked() throws Exception {
        // Serves both as the row groupsPage() waits for and as the existing name that the
        // duplicate check below must catch.
        group("Lambda team");
        DashboardActivity d = groupsPage();
        d.findViewById(R.id.new_group_fab).performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        CreateGroupActivity create = Ui.start(request);
        // A one-letter name is refused on the screen itself.
        type(create, R.id.input_group_name, "B");
        tap(create, "Save");
        assertTrue(Ui.shows(create, R.string.invalid_group_name_length));
        // This differs from "Lambda team" only in letter case and is still refused, so the
        // duplicate check ignores case.
        type(create, R.id.input_group_name, "lambda Team");
        tap(create, "Save");
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertEquals("A group named lambda Team already exists", Ui.dialogMessage());

        // The surrounding spaces are dropped: the group is listed as "Beta team" under "B".
        type(create, R.id.input_group_name, " Beta team ");
        tap(create, "Save");
        closes(d, request, create);
        Ui.waitUntil(() -> rows(d, R.id.groups_rv).contains("Beta team"));
        assertEquals("B", header(d, R.id.groups_rv, "Beta team"));
    }

    @Test
    public void aGroupIsRenamedLosesAndGainsMembers() throws Exception {
        // Two contacts created through the API; their identifiers become the group's first
        // members.
        String gina = contact("Gina", "Green", "gina.green@example.com"), hal = contact("Hal", "Hart", "hal.hart@example.com");
        String id = group("Gamma team", gina, hal);
        DashboardActivity d = groupsPage();
        row(d, R.id.groups_rv, "Gamma team").performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        EditGroupActivity edit = Ui.start(request);
        // Members are listed by e-mail, in the order they were given to group().
        assertEquals("[gina.green@example.com, hal.hart@example.com]", rows(edit, R.id.contacts_list_rv).toString());

        // Fields become editable only after the edit menu item is chosen.
        shadowOf(edit).clickMenuItem(R.id.edit_resource);
        type(edit, R.id.input_group_name, "G");
        ContactsTest.save(edit);
        assertTrue(Ui.shows(edit, R.string.invalid_group_name_length));
        type(edit, R.id.input_group_name, "Gamma crew");
        // Removes Hal through the button in his own row, leaving only Gina.
        row(edit, R.id.contacts_list_rv, "hal.hart@").findViewById(R.id.remove_contact_btn).performClick();
        Ui.waitUntil(() -> rows(edit, R.id.contacts_list_rv).size() == 1);
        edit.findViewById(R.id.add_contacts).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        AddContactsActivity add = Ui.start(pick);
        Ui.waitUntil(() -> rows(add, R.id.contacts_rv).size() > 0);
        // Contacts who are already members are not offered again.
        assertFalse(rows(add, R.id.contacts_rv).toString().contains("gina.green@"));
        row(add, R.id.contacts_rv, "zoe.young@").performClick();
        row(add, R.id.contacts_rv, "ana.baker@").findViewById(R.id.select_check_box).performClick();
        ((android.view.View) Dash.withText(add.findViewById(R.id.contacts_rv), "U").getParent()).findViewById(R.id.select_check_box).performClick();
        tap(add, "Add");
        closes(edit, pick, add);
        // One remaining member plus three picked gives 4.
        Ui.waitUntil(() -> rows(edit, R.id.contacts_list_rv).size() == 4);
        ContactsTest.save(edit);
        // A successful save sets RESULT_OK on the edit screen.
        Ui.waitUntil(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);

        JSONObject g = stored(id);
        assertEquals("Gamma crew", g.getString("name"));
        JSONArray members = g.getJSONArray("contact_identifiers");
        String emails = "";
        for (int i = 0; i < members.length(); i++) {
            emails += members.getJSONObject(i).getString("email") + " ";
        }
        // Gina stays first and the added contacts follow in the order they were picked. Stored
        // members come back as objects carrying an e-mail, and each e-mail is followed by a space,
        // including the last.
        assertEquals("gina.green@example.com zoe.young@example.com ana.baker@example.com guest@example.com ", emails);
        // The Up button returns to the dashboard, which then lists the new name.
        shadowOf(edit).clickMenuItem(android.R.id.home);
        closes(d, request, edit);
        Ui.waitUntil(() -> rows(d, R.id.groups_rv).contains("Gamma crew"));
    }

    @Test
    public void deletingAGroupAsksFirst() throws Exception {
        String id = group("Delta team");
        DashboardActivity d = groupsPage();
        row(d, R.id.groups_rv, "Delta team").performClick();
        Intent request = shadowOf(d).getNextStartedActivity();
        EditGroupActivity edit = Ui.start(request);

        // Delete asks for confirmation first.
        shadowOf(edit).clickMenuItem(R.id.delete_resource);
        assertEquals(edit.getString(R.string.delete_group_message), Ui.dialogMessage());
        // Cancelling leaves the screen open and the group stored.
        Ui.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(edit.isFinishing());
        assertNotNull(stored(id));

        shadowOf(edit).clickMenuItem(R.id.delete_resource);
        // Confirming closes the edit screen, and the group disappears from both the list and the
        // server.
        Ui.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        closes(d, request, edit);
        Ui.waitUntil(() -> !rows(d, R.id.groups_rv).contains("Delta team"));
        assertNull(stored(id));
    }
}
