/*
 * Robolectric tests of JoinMetingActivity against a backend started before each test. A session is
 * entered either with typed credentials or from a mailed ACTION_VIEW link. The camera and
 * microphone request is then answered, and the meeting intent the screen starts is checked
 * together with GlobalStaticData.userParameters and the token saved in the "prefer" preferences.
 * For every refusal, failure() returns the dialog's message and checks that the login button can
 * be pressed again. The static helpers join, grant, answerPermissions, started and meetingStarted
 * are also used by LobbyTest and Meeting, and only work in that order: grant before join,
 * answerPermissions before started.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallara.hpm.hypertalk_meeting_android.join_meeting.model.SharedObjectInterectorImpl;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMetingActivity;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The join screen with typed credentials or a mailed link, its error branches, the waiting room. */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {

    /**
     * A backend is started before every test, so each test sees seeded sessions and invitations.
     */
    @Before
    public void server() {
        Backend.start();
    }

    /** The join screen opened as the activity-details FAB opens it, the credentials typed and submitted. */
    static ActivityController<JoinMetingActivity> join(String email, String token) {
        ActivityController<JoinMetingActivity> c = Ui.controller(
                new Intent(RuntimeEnvironment.getApplication(), JoinMetingActivity.class));
        JoinMetingActivity a = c.get();
        ((EditText) a.findViewById(R.id.email)).setText(email);
        ((EditText) a.findViewById(R.id.token)).setText(token);
        // The click submits whatever was typed; some tests pass blank or unknown values on
        // purpose.
        a.findViewById(R.id.login_button).performClick();
        return c;
    }

    /** Waits for the app's camera + microphone request (code 1) and answers it as the system does, with what the test granted. */
    static void answerPermissions(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        // The request is made asynchronously after the credentials are validated, so the helper
        // waits for it to appear.
        Ui.waitUntil(() -> shadowOf(a).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // The app asks with request code 1; any other code fails the test.
        assertEquals(1, r.requestCode);
        int[] results = new int[r.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Each answer mirrors the permission state the test set with grant() or
            // denyPermissions, just as the system would report it.
            results[i] = a.checkSelfPermission(r.requestedPermissions[i]);
        }
        // The activity is paused while the system permission dialog covers it, so the result is
        // delivered between pause and resume, as on a device.
        c.pause();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        c.resume();
    }

    /**
     * Must be called before join so that answerPermissions reports both permissions as granted.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** The screen the activity started last, past the system's permission requests (null when none). */
    static Intent started(Activity from) {
        Intent next;
        // Intents without a component are skipped and consumed, since they are the implicit
        // permission requests. The loop stops at the first explicit intent, or returns null when
        // the queue is empty.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The meeting screen the join screen started, checked for what it reads: rooms, type, the user's room and token. */
    static void meetingStarted(Activity from, String type, String token) {
        // If nothing was started, next is null and the following line throws.
        Intent next = started(from);
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("applicationType"));
        ArrayList<?> rooms = (ArrayList<?>) next.getSerializableExtra("rooms");
        // The user's own room, set by the join, must be among the rooms passed to the meeting
        // screen.
        assertTrue(rooms.contains(GlobalStaticData.userParameters.getRoom()));
        // The access token is read back from the "prefer" preferences, where the join screen saved
        // it.
        assertEquals(token, new SharedObjectInterectorImpl()
                .getStateToken(from.getSharedPreferences("prefer", 0)));
    }

    private static String failure(ActivityController<JoinMetingActivity> c) {
        // The wait ends at the first dialog. The enabled button shows that the screen lets the
        // user try again after a refusal.
        Ui.waitUntil(() -> Ui.dialogMessage() != null);
        assertTrue(c.get().findViewById(R.id.login_button).isEnabled());
        return Ui.dialogMessage();
    }

    /** A 15-minute meeting created by demo@example.com through the planner, as the app does (paid: a webinar guest must pay for); guest's token. */
    private static String session(String name, long start, boolean paid) throws Exception {
        // Posting to the planner requires the organizer's session, so the organizer logs in first.
        Ui.logIn("demo@example.com", "demo1234");
        // start is in epoch milliseconds, as the callers pass System.currentTimeMillis() plus or
        // minus an offset.
        JSONObject created = new JSONObject(Dash.api("POST", "https://api.example/planner/activities", new JSONObject()
                .put("name", name).put("type", paid ? "webinar" : "meeting").put("duration", 15).put("start_date", start)
                .put("is_activity_paid_by_participants", paid).put("participants", new JSONArray().put(new JSONObject()
                        .put("email", "guest@example.com").put("first_name", "Guest").put("last_name", "User")
                        .put("role", "participant").put("should_pay", paid))).toString()));
        // The guest's access token is taken from the participants the server returns. The test
        // fails if the guest is not among them.
        JSONArray participants = created.getJSONArray("participants");
        for (int i = 0; i < participants.length(); i++) {
            if ("guest@example.com".equals(participants.getJSONObject(i).getString("email"))) {
                return participants.getJSONObject(i).getString("access_token");
            }
        }
        throw new AssertionError("guest not invited: " + created);
    }

    @Test
    public void typedCredentialsEnterTheMeeting() throws Exception {
        grant();
        // The token comes from the invitation mail of the seeded "Demo meeting".
        String token = Meeting.token("Demo meeting", "guest@example.com");
        ActivityController<JoinMetingActivity> c = join("guest@example.com", token);
        answerPermissions(c);
        meetingStarted(c.get(), "meeting", token);
        assertEquals("participant", GlobalStaticData.userParameters.getRole());
        assertEquals("Demo meeting", GlobalStaticData.activityName);
    }

    @Test
    public void mailedLinkOpensTheJoinScreenAndEntersTheMeeting() throws Exception {
        grant();
        String link = Meeting.invitation("Demo meeting", "ana.baker@example.com").getString("link");
        // No typing happens here: the screen reads the e-mail and token from the link.
        ActivityController<JoinMetingActivity> c = Ui.controller(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        answerPermissions(c);
        // The token saved must be the one from the link's query parameter.
        meetingStarted(c.get(), "meeting", Uri.parse(link).getQueryParameter("token"));
        assertEquals("ana.baker@example.com", GlobalStaticData.userParameters.getEmail());
    }

    @Test
    public void waitingRoomCountsDownToTheStartThenEntersTheMeeting() throws Exception {
        grant();
        // 12 × 60000 + 30000 ms places the start 12.5 minutes ahead, which the waiting room shows
        // as "12" whole minutes.
        String token = session("Soon meeting", System.currentTimeMillis() + 12 * 60000 + 30000, false);
        ActivityController<JoinMetingActivity> c = join("guest@example.com", token);
        Ui.waitUntil(() -> c.get().getSupportFragmentManager().findFragmentByTag("waitingDialog") != null);
        assertEquals("The session has not started yet.", ShadowToast.getTextOfLatestToast());
        android.view.View room = ((androidx.fragment.app.DialogFragment) c.get().getSupportFragmentManager()
                .findFragmentByTag("waitingDialog")).requireView();
        assertEquals("Soon meeting", ((TextView) room.findViewById(R.id.subject_text)).getText().toString());
        assertEquals("12", ((TextView) room.findViewById(R.id.minutes)).getText().toString());
        // No permission request is made while the waiting room is shown.
        assertNull(shadowOf(c.get()).getLastRequestedPermission());
        // Advancing the main looper by 13 minutes passes the start time. The dialog closes, and
        // the permission request and the meeting launch follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(13));
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("waitingDialog"));
        answerPermissions(c);
        meetingStarted(c.get(), "meeting", token);
    }

    @Test
    public void unpaidParticipantOpeningTheLinkEarlyIsToldToPay() throws Exception {
        // A paid webinar one hour ahead, which the guest has not paid for.
        session("Unpaid webinar", System.currentTimeMillis() + 3600000, true);
        ActivityController<JoinMetingActivity> c = Ui.controller(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Meeting.invitation("Unpaid webinar", "guest@example.com").getString("link"))));
        assertEquals("Access is not paid", failure(c));
        // The refusal comes without a waiting room, even though the start is still an hour away.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("waitingDialog"));
    }

    @Test
    public void emptyFieldsAreMarked() {
        // A blank e-mail and an empty token; idling the looper lets the field errors be set.
        ActivityController<JoinMetingActivity> c = join(" ", "");
        shadowOf(Looper.getMainLooper()).idle();
        JoinMetingActivity a = c.get();
        assertEquals(a.getString(R.string.email_check_text_error), ((EditText) a.findViewById(R.id.email)).getError().toString());
        assertEquals(a.getString(R.string.token_edit_text_error), ((EditText) a.findViewById(R.id.token)).getError().toString());
        // the presenter sends them still; the server's refusal follows
        assertEquals("The e-mail or the access token is not valid.", failure(c));
    }

    @Test
    public void unknownTokenIsRefused() {
        assertEquals("The e-mail or the access token is not valid.", failure(join("guest@example.com", "not-a-token")));
    }

    @Test
    public void endedSessionIsRefused() throws Exception {
        // The session started an hour ago and lasts 15 minutes, so it ended 45 minutes ago.
        String token = session("Past meeting", System.currentTimeMillis() - 3600000, false);
        assertEquals("This session has ended.", failure(join("guest@example.com", token)));
    }

    @Test
    public void credentialsInUseAreRefused() throws Exception {
        // The session starts now, and the Peer below joins with the same credentials first.
        // Try-with-resources disconnects the Peer once the assertion has run.
        String token = session("Busy meeting", System.currentTimeMillis(), false);
        try (Meeting.Peer inMeeting = new Meeting.Peer("Busy meeting", "guest@example.com")) {
            assertEquals("These credentials are already in use.", failure(join("guest@example.com", token)));
        }
    }

    @Test
    public void deniedPermissionsAskAgainBeforeTheMeeting() throws Exception {
        // Camera denied and microphone granted, so answerPermissions reports the camera as
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String token = Meeting.token("Demo meeting", "guest@example.com");
        ActivityController<JoinMetingActivity> c = join("guest@example.com", token);
        answerPermissions(c);
        assertNull(started(c.get()));
        assertTrue(Ui.dialogMessage().contains("requires permission to both camera and microphone"));
        // Granting before pressing OK means the repeated request is answered with both permissions
        // granted.
        grant();
        // The first request is kept so the test can show that OK issues a new one rather than
        // leaving the old one in place.
        ShadowActivity.PermissionsRequest denied = shadowOf(c.get()).getLastRequestedPermission();
        Ui.ok();
        assertNotSame(denied, shadowOf(c.get()).getLastRequestedPermission());
        answerPermissions(c);
        meetingStarted(c.get(), "meeting", token);
    }
}
