/*
 * Logs in as the moderator, opens the participants tab, and works the profile panel of a
 * participant whose own socket peer records the control events the app sends. enter runs before
 * any peer joins, so the participants list is fetched before they arrive. profile finds a card by
 * the shown name, taps it and returns the profile container, and label reads a control's caption.
 * After a tap the control is held for 3.5 s, so waitForTheControl moves the main looper on by that
 * time before a caption is checked again. The After method leaves the meeting and closes whichever
 * peers were created.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The moderator's participants list: presenters activated, deactivated, muted, their video stopped. */
@RunWith(RobolectricTestRunner.class)
public class MeetingParticipantsTest {
    private ActivityController<MainPageActivity> meeting;
    /**
     * The participant whose profile a test drives; it listens for the control events named when it
     * is created.
     */
    private Meeting.Peer peer;
    /**
     * Set only in the presenter-cap test, as the presenter who is already active before the
     * moderator enters.
     */
    private Meeting.Peer other;
    private MainPageActivity screen;

    @After
    public void leave() {
        if (meeting != null) {
            Meeting.leave(meeting);
        }
        for (Meeting.Peer p : new Meeting.Peer[] {peer, other}) {
            if (p != null) {
                p.close();
            }
        }
    }

    /**
     * Enters as the moderator and opens the participants tab before the others come in (the list the tab asks
     * for is then answered before their arrival, as it is when a user takes a moment before tapping).
     */
    private void enter(String activity) throws Exception {
        // The moderator's email is used here, so the participants tab offers presenter controls.
        meeting = Meeting.enter(activity, "demo@example.com", -1);
        Meeting.joined();
        screen = meeting.get();
        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(3).select();
        // The list's id comes from the webmeeting library's resources, not from the app's R, and
        // the view exists only once the tab's fragment is in place.
        Ui.waitUntil(() -> screen.findViewById(ro.hpm.hypertalk.webmeeting.R.id.recycler_view) != null);
    }

    /** Opens the profile of the named participant from the participants list. */
    private View profile(String name) {
        int[] at = {-1};
        Ui.waitUntil(() -> {
            RecyclerView cards = screen.findViewById(ro.hpm.hypertalk.webmeeting.R.id.recycler_view);
            // The list may still be null before the fragment is inflated, and rows with no holder
            // are skipped; the first card whose presenter_name matches is used.
            for (int i = 0; cards != null && i < cards.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
                if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.presenter_name)).getText().toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        ((RecyclerView) screen.findViewById(ro.hpm.hypertalk.webmeeting.R.id.recycler_view)).findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.card_view).performClick();
        View profile = screen.findViewById(R.id.user_profile_fragment_container);
        // The profile fragment fills the container after the tap, so its user name view appears
        // later; the name shown must be the one requested.
        Ui.waitUntil(() -> profile.findViewById(R.id.user_name_profile) != null);
        assertEquals(name, ((TextView) profile.findViewById(R.id.user_name_profile)).getText().toString());
        return profile;
    }

    private static String label(View profile, int button) {
        return ((Button) profile.findViewById(button)).getText().toString();
    }

    /** The control is held for 3.5 s after a tap (against repeated taps): the user waits that long. */
    private static void waitForTheControl() {
        // idleFor moves Robolectric's main-looper clock on by 3.5 s and runs the tasks due by
        // then, including the release of the held control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    }

    @Test
    public void theModeratorDeactivatesAndActivatesAPresenter() throws Exception {
        enter("Demo meeting");
        // Created after enter, so this participant arrives after the moderator's list was fetched.
        peer = new Meeting.Peer("Demo meeting", "ana.baker@example.com", "deactivatePresenter-iOS", "changePeerStatus");
        View profile = profile("Ana Baker");
        assertEquals("Deactivate", label(profile, R.id.presenter_control));
        // Deactivating sends deactivatePresenter-iOS with the peer's user id. Once the control is
        // released the caption turns to Activate, and activating sends changePeerStatus with type
        // activePresenter.
        profile.findViewById(R.id.presenter_control).performClick();
        assertEquals(peer.user.getString("id"), peer.next("deactivatePresenter-iOS").getString("id"));
        waitForTheControl();
        assertEquals("Activate", label(profile, R.id.presenter_control));

        profile.findViewById(R.id.presenter_control).performClick();
        JSONObject activated = peer.next("changePeerStatus");
        assertEquals("activePresenter", activated.getString("type"));
        waitForTheControl();
        assertEquals("Deactivate", label(profile, R.id.presenter_control));
    }

    @Test
    public void aBusyViewersActivateStaysDisabledAfterATap() throws Exception {
        enter("Demo meeting");
        peer = new Meeting.Peer("Demo meeting", "guest@example.com");
        // The guest reports itself busy. Its profile then shows the status busy and its activate
        // control at half alpha, and a tap does not restore full alpha, even after the hold time.
        peer.emit("updateUserStatus", new JSONObject().put("currentStatus", "busy"));
        View profile = profile("Guest User");
        Ui.waitUntil(() -> "busy".equals(((TextView) profile.findViewById(R.id.device_type)).getText().toString()));
        View activate = profile.findViewById(R.id.presenter_control);
        assertEquals(0.5f, activate.getAlpha(), 0f);
        activate.performClick();
        waitForTheControl();
        assertEquals(0.5f, activate.getAlpha(), 0f);
    }

    @Test
    public void theModeratorMutesAndUnmutesAPresenterAndStopsAndStartsTheirVideo() throws Exception {
        enter("Demo meeting");
        peer = new Meeting.Peer("Demo meeting", "ana.baker@example.com", "chagePeerMediaSettings-iOS");
        View profile = profile("Ana Baker");
        assertEquals("Mute", label(profile, R.id.presenter_audio_control));
        // Each media control sends chagePeerMediaSettings-iOS: mute sends audio 0 with micControl
        // 1, and stop video sends camera off with cameraControl 1. The captions then flip, so the
        // second taps send audio 1 and camera on; these captions are read right after each event,
        // without waiting for the hold.
        profile.findViewById(R.id.presenter_audio_control).performClick();
        JSONObject muted = peer.next("chagePeerMediaSettings-iOS");
        assertEquals("0", muted.getString("audio"));
        assertEquals("1", muted.getString("micControl"));
        assertEquals("Stop Video", label(profile, R.id.presenter_video_control));
        profile.findViewById(R.id.presenter_video_control).performClick();
        JSONObject stopped = peer.next("chagePeerMediaSettings-iOS");
        assertEquals("off", stopped.getString("camera"));
        assertEquals("1", stopped.getString("cameraControl"));

        assertEquals("Unmute", label(profile, R.id.presenter_audio_control));
        profile.findViewById(R.id.presenter_audio_control).performClick();
        assertEquals("1", peer.next("chagePeerMediaSettings-iOS").getString("audio"));
        assertEquals("Start Video", label(profile, R.id.presenter_video_control));
        profile.findViewById(R.id.presenter_video_control).performClick();
        assertEquals("on", peer.next("chagePeerMediaSettings-iOS").getString("camera"));
    }

    @Test
    public void noPresenterIsActivatedBeyondTheSessionsCap() throws Exception {
        // The organizer creates a meeting with max_active_presenters 1 and one panelist and one
        // participant. The response must echo the cap.
        JSONObject created = Meeting.organize(new JSONObject()
                .put("name", "One presenter meeting").put("type", "meeting").put("duration", 60).put("max_active_presenters", 1)
                .put("participants", new JSONArray()
                        .put(new JSONObject().put("email", "ana.baker@example.com").put("first_name", "Ana").put("last_name", "Baker").put("role", "panelist"))
                        .put(new JSONObject().put("email", "guest@example.com").put("first_name", "Guest").put("last_name", "User").put("role", "participant"))));
        assertEquals(1, created.getInt("max_active_presenters"));
        // The panelist joins before the moderator and so is already the one active presenter when
        // the moderator's list is fetched.
        other = new Meeting.Peer("One presenter meeting", "ana.baker@example.com"); // the one active presenter
        enter("One presenter meeting");
        peer = new Meeting.Peer("One presenter meeting", "guest@example.com", "changePeerStatus");
        View profile = profile("Guest User");
        assertEquals("Activate", label(profile, R.id.presenter_control));
        // Activating the guest over the cap shows the too-many-presenters dialog instead of
        // sending anything, and after the hold the caption is still Activate.
        profile.findViewById(R.id.presenter_control).performClick();
        assertEquals(screen.getString(R.string.to_many_presenters_title), ((TextView) Ui.dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        waitForTheControl();
        assertEquals("Activate", label(profile, R.id.presenter_control));
        // events holds what the peer received for each listened event name; an empty list shows no
        // changePeerStatus was sent to the guest.
        assertTrue(peer.events.get("changePeerStatus").isEmpty());
    }
}
