/*
 * Drives the meeting screen (MainPageActivity) under Robolectric. Other participants join the same
 * meeting as socket peers. Each test enters the screen with an activity name and an email, adds
 * peers, then acts on one side and checks the other. Peers emit events or the screen's views are
 * clicked, and the test waits for views to change or reads what a peer received with next(). Each
 * test passes a peer, when it is created, the event names it later reads. Every peer goes into one
 * list, so leave() closes all of them after each test, whatever the outcome.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.socket.SocketHandler;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The meeting screen's core jobs against the stand-in server, the other side being a plain socket.io client. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    /** A sender's offer as a browser writes it: audio and video of one stream. */
    static final String OFFER = "v=0\r\no=- 42 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE audio video\r\n"
            + "a=msid-semantic: WMS web\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:wxyz\r\na=ice-pwd:0123456789abcdefghijkl\r\n"
            + "a=setup:actpass\r\na=mid:audio\r\na=sendonly\r\na=rtpmap:111 opus/48000/2\r\na=ssrc:11 msid:web a0\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:wxyz\r\na=ice-pwd:0123456789abcdefghijkl\r\n"
            + "a=setup:actpass\r\na=mid:video\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\na=ssrc:12 msid:web v0\r\n";

    /**
     * Null until enter() runs. leave() uses it to tear the screen down, so a test that never
     * enters leaves nothing to close.
     */
    private ActivityController<MainPageActivity> meeting;
    /**
     * Collects every peer made through peer() or publisher(), so each one is closed after the
     * test, including after a failed assertion.
     */
    private final List<Meeting.Peer> peers = new ArrayList<>();

    @After
    public void leave() {
        // Skips tests that never entered and screens already destroyed by the test itself.
        if (meeting != null && !meeting.get().isDestroyed()) {
            Meeting.leave(meeting);
        }
        // Closes peers in creation order, after the app's screen has left.
        peers.forEach(Meeting.Peer::close);
    }

    /**
     * Returns only once GlobalStaticData holds the user's id. Later assertions compare that id
     * with the ids carried in peer events.
     */
    private MainPageActivity enter(String activity, String email) throws Exception {
        meeting = Meeting.enter(activity, email, -1);
        await(() -> GlobalStaticData.userParameters.getId() != null); // the server has answered "create or join"
        return meeting.get();
    }

    private Meeting.Peer peer(String activity, String email, String... listen) throws Exception {
        Meeting.Peer peer = new Meeting.Peer(activity, email, listen);
        peers.add(peer);
        return peer;
    }

    /** A participant on a plain client who publishes camera and microphone. */
    private Meeting.Peer publisher(String activity, String email, String... listen) throws Exception {
        Backend.start();
        // Copies into a growable list because Arrays.asList has a fixed size. It then appends the
        // answer event, so callers never need to list it themselves.
        List<String> events = new ArrayList<>(Arrays.asList(listen));
        events.add("sdpAnswerFromServer-iOS");
        Meeting.Peer peer = peer(activity, email, events.toArray(new String[0]));
        // Publishes OFFER with camera "on" and audio "1", the same values the status events use
        // elsewhere in this class.
        peer.emit("startPresenter", new JSONObject().put("sdpOffer", OFFER).put("camera", "on").put("audio", "1"));
        // Blocks until the server has answered, so the stream exists when the caller starts
        // waiting on the screen.
        peer.next("sdpAnswerFromServer-iOS");
        return peer;
    }

    /** Runs the app's main looper, its clock moving with the wall clock, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Each poll advances the main looper by 40 ms of its clock, then tests the condition.
        // Posted UI work and timers therefore run between checks.
        Ui.waitUntil(() -> {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden. An id absent from the
     * current layout makes findViewById return null and this throws.
     */
    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity screen, int id) {
        // Fails with a ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row as a finger does (the screen's row listeners read touches, not clicks), apart from a tap before. */
    static void tapRow(RecyclerView list, int position) {
        // Waits until the row at that position has been bound and laid out; before then it has no
        // holder to touch.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // Half a second of looper time separates this tap from any previous one.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, which is the view receiving the events. So
        // these are the row's centre in list coordinates: a row at left 0 and width 100 gives x =
        // 50.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share the same downTime at the same point, 50 ms apart, which the list reads
        // as a single tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean showsPresenter(Activity screen, String name) {
        // True only when the video container shows, the avi view is hidden, and the presenter
        // label carries exactly this name.
        return shown(screen, R.id.fragment_video_container) && !shown(screen, R.id.avi)
                && name.equals(text(screen, R.id.name_of_presenter_text));
    }

    @Test
    public void aViewerSeesThePresenterThenHisInitialsWhenHisCameraGoesOff() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        await(() -> shown(screen, R.id.event_media_container));
        // The publisher joins only after the screen has shown its empty-room container.
        Meeting.Peer demo = publisher("Demo meeting", "demo@example.com");
        await(() -> showsPresenter(screen, "Demo Organizer"));
        // Once the presenter's video shows, the empty-room container is hidden.
        assertFalse(shown(screen, R.id.event_media_container));

        demo.emit("updateUserStatus", new JSONObject().put("camera", "off"));
        await(() -> shown(screen, R.id.no_presenter_video_relative));
        // Initials are the first letters of "Demo Organizer".
        assertEquals("DO", text(screen, R.id.no_presenter_video_img));
        assertFalse(shown(screen, R.id.fragment_video_container));

        demo.close(); // the presenter leaves: the room has no stream again
        await(() -> shown(screen, R.id.event_media_container) && !shown(screen, R.id.no_presenter_video_relative));
    }

    @Test
    public void theModeratorPublishesAndAViewerReceivesHisMedia() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "demo@example.com");
        // The moderator gets the local preview and the camera-off toggle without any peer present.
        await(() -> shown(screen, R.id.fragment_local_video_container) && shown(screen, R.id.no_video_relative));
        Meeting.Peer guest = peer("Demo meeting", "guest@example.com", "joined-iOS", "newPresenterAvailable-iOS",
                "sdpAnswerFromServer-iOS");
        assertForwardsTheAppsMedia(guest, "demo@example.com");
    }

    /** The peer, as a viewer, is offered the app user's published media by the server. */
    private static void assertForwardsTheAppsMedia(Meeting.Peer guest, String email) throws Exception {
        // The app's stream is either already listed in activePresenters when the guest joins, or
        // announced afterwards by newPresenterAvailable. Both cases are handled, so the test does
        // not depend on who joined first.
        JSONObject joined = guest.next("joined-iOS");
        JSONObject presenter = joined.getJSONArray("activePresenters").length() > 0
                ? joined.getJSONArray("activePresenters").getJSONObject(0) : guest.next("newPresenterAvailable-iOS");
        assertEquals(email, presenter.getString("email"));
        // The presenter id must equal the app user's own id, which enter() waited for.
        assertEquals(GlobalStaticData.userParameters.getId(), presenter.getString("id"));

        // Turns the sender's offer into a receiving one: sendonly becomes recvonly and each ssrc
        // line is removed. [^\r]* stops at the line end, so "a=ssrc:11 msid:web a0\r\n" goes as a
        // whole.
        String viewerOffer = OFFER.replace("a=sendonly", "a=recvonly").replaceAll("a=ssrc:[^\r]*\r\n", "");
        guest.emit("startViewer", new JSONObject().put("presenterId", presenter.getString("id"))
                .put("user", new JSONObject().put("sdpOffer", viewerOffer)));
        // a viewer is answered only for a user whose stream the server has: the app's, published with its offer
        assertEquals(presenter.getString("id"), guest.next("sdpAnswerFromServer-iOS").getString("id"));
    }

    @Test
    public void aPanelistPublishesOnEnteringAndTheOthersAreOfferedHisMedia() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "ana.baker@example.com");
        Meeting.Peer guest = peer("Demo meeting", "guest@example.com", "joined-iOS", "newPresenterAvailable-iOS",
                "sdpAnswerFromServer-iOS");
        await(() -> shown(screen, R.id.fragment_local_video_container) && shown(screen, R.id.no_video_relative));
        // A panelist is not offered the raise-hand button.
        assertFalse(shown(screen, R.id.raise_hand_relative));
        assertForwardsTheAppsMedia(guest, "ana.baker@example.com");
    }

    @Test
    public void theStripListsThePresentersAndATapMakesOneTheMainPresenter() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        await(() -> shown(screen, R.id.event_media_container));
        publisher("Demo meeting", "demo@example.com");
        await(() -> showsPresenter(screen, "Demo Organizer"));
        publisher("Demo meeting", "ana.baker@example.com");
        RecyclerView strip = screen.findViewById(R.id.participants_recycler);
        // Two publishers give two rows in the presenter strip.
        await(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2);

        tapRow(strip, 1); // the first tap shows the names
        await(() -> shown(screen, R.id.presenters_label));
        assertEquals("Ana Baker", ((TextView) strip.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.participant_name)).getText().toString());
        // A second tap on the same row makes Ana Baker the main presenter.
        tapRow(strip, 1);
        await(() -> showsPresenter(screen, "Ana Baker"));
        // Afterwards position 0 of the strip carries Ana Baker's initials.
        await(() -> strip.findViewHolderForAdapterPosition(0) != null && "AB".equals(((TextView) strip
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.participant_initials_presenter)).getText().toString()));
    }

    @Test
    public void theScreenShareTabShowsAPresentersSharedScreen() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        await(() -> shown(screen, R.id.event_media_container));
        Meeting.Peer demo = publisher("Demo meeting", "demo@example.com", "sdpAnswerFromServerTest-iOS");
        // The same OFFER serves as the shared screen's offer. Its answer arrives on its own event,
        // which publisher() was told to listen for.
        demo.emit("startScreenSharePresenter", new JSONObject().put("screeShareSdpOffer", OFFER));
        demo.next("sdpAnswerFromServerTest-iOS");
        // A badge on the tabs signals that a shared screen is available before the tab is opened.
        await(() -> shown(screen, R.id.screen_share_badge_notification));

        ((TabLayout) screen.findViewById(R.id.smart_tab)).getTabAt(1).select();
        await(() -> showsPresenter(screen, "Demo Organizer"));
        assertFalse(shown(screen, R.id.no_screen_content));

        TabLayout tabs = screen.findViewById(R.id.smart_tab);
        demo.emit("stopScreenShare", new JSONObject());
        // Stopping the share sends the view back to tab 0 and clears the badge. The second round
        // below checks that sharing can start again afterwards.
        await(() -> tabs.getSelectedTabPosition() == 0 && !shown(screen, R.id.screen_share_badge_notification));
        demo.emit("startScreenSharePresenter", new JSONObject().put("screeShareSdpOffer", OFFER));
        demo.next("sdpAnswerFromServerTest-iOS");
        await(() -> shown(screen, R.id.screen_share_badge_notification));
        tabs.getTabAt(1).select();
        await(() -> !shown(screen, R.id.no_screen_content) && showsPresenter(screen, "Demo Organizer"));
    }

    @Test
    public void thePresentersOwnCameraAndMicrophoneAsTheOthersSeeThem() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "demo@example.com");
        await(() -> shown(screen, R.id.no_video_relative));
        Meeting.Peer guest = peer("Demo meeting", "guest@example.com", "userChangedStatus-iOS");
        // Each click on no_video_relative flips the camera, and the guest sees "off" then "on" in
        // userChangedStatus.
        screen.findViewById(R.id.no_video_relative).performClick();
        assertEquals("off", guest.next("userChangedStatus-iOS").getString("camera"));
        // The camera cannot be switched while it is off.
        assertFalse(screen.findViewById(R.id.switch_camera_relative).isClickable());
        screen.findViewById(R.id.no_video_relative).performClick();
        assertEquals("on", guest.next("userChangedStatus-iOS").getString("camera"));
        screen.findViewById(R.id.no_mic_relative).performClick();
        // Muting sends audio "0", the counterpart of the "1" used when publishing.
        assertEquals("0", guest.next("userChangedStatus-iOS").getString("audio"));

        screen.findViewById(R.id.switch_camera_relative).performClick();
        // Switching the camera is recorded in the global cameraPosition.
        assertEquals("back", GlobalStaticData.cameraPosition);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        screen.findViewById(R.id.speaker_relative).performClick();
        // The speaker toggle acts on the system AudioManager.
        assertTrue(audio.isSpeakerphoneOn());

        assertFalse(shown(screen, R.id.settings_layout));
        // The settings button toggles the settings layout. Opening shows at once, while closing is
        // awaited because it completes on the looper.
        screen.findViewById(R.id.settings_button).performClick();
        assertTrue(shown(screen, R.id.settings_layout));
        screen.findViewById(R.id.settings_button).performClick();
        await(() -> !shown(screen, R.id.settings_layout));
    }

    @Test
    public void theModeratorEnteringARoomWithUsersGetsHisAnswerAndPublishes() throws Exception {
        // The guest is in the room before the app enters, so the guest receives the
        // WithUsersInRoom form of the presenter announcement.
        Backend.start();
        Meeting.Peer guest = peer("Demo meeting", "guest@example.com", "newPresenterAvailableWithUsersInRoom-iOS");
        MainPageActivity screen = enter("Demo meeting", "demo@example.com");
        assertEquals("demo@example.com", guest.next("newPresenterAvailableWithUsersInRoom-iOS").getString("email"));
        await(() -> shown(screen, R.id.fragment_local_video_container) && shown(screen, R.id.no_video_relative));
    }

    @Test
    public void aRaisedHandReachesTheModeratorAndIsLowered() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        Meeting.Peer demo = peer("Demo meeting", "demo@example.com", "user-raised-hand");
        // The button toggles: the first click raises the hand (raiseHand true) and the second
        // lowers it.
        screen.findViewById(R.id.raise_hand_relative).performClick();
        JSONObject hand = demo.next("user-raised-hand");
        assertEquals("guest@example.com", hand.getString("email"));
        assertTrue(hand.getBoolean("raiseHand"));
        screen.findViewById(R.id.raise_hand_relative).performClick();
        assertFalse(demo.next("user-raised-hand").getBoolean("raiseHand"));
    }

    @Test
    public void settingsChosenInTheMeetingAreKept() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        Meeting.Peer demo = peer("Demo meeting", "demo@example.com", "userChangedStatus-iOS");
        screen.findViewById(R.id.settings_id_relative).performClick();
        // The settings fragment fills in after the click, so camera_switch may be null or hidden
        // at first.
        await(() -> screen.findViewById(R.id.camera_switch) != null && screen.findViewById(R.id.camera_switch).isShown());
        // The footer is hidden while settings are open.
        assertFalse(shown(screen, R.id.footer_relative));
        assertEquals("guest@example.com", text(screen, R.id.email_to_replace));
        // toggle_button_back, then camera_switch, should end as camera_position "back" and
        // camera_status "off", checked below.
        screen.findViewById(R.id.toggle_button_back).performClick();
        screen.findViewById(R.id.camera_switch).performClick();
        // The camera change reaches other participants at once, tagged with the app user's id.
        assertEquals(GlobalStaticData.userParameters.getId(), demo.next("userChangedStatus-iOS").getString("id"));

        // Going back closes settings. The preferences are read only after the footer has returned.
        screen.getOnBackPressedDispatcher().onBackPressed();
        await(() -> !shown(screen, R.id.settings_fragment_container) && shown(screen, R.id.footer_relative));
        SharedPreferences settings = screen.getSharedPreferences("hypertalk_general_settings", Context.MODE_PRIVATE);
        assertEquals("off", settings.getString("camera_status", null));
        assertEquals("back", settings.getString("camera_position", null));
    }

    @Test
    public void aModeratorSwitchesToAnotherRoomOfTheLiveEvent() throws Exception {
        // A live event opens in the room titled "Main stage".
        MainPageActivity screen = enter("Demo live event", "demo@example.com");
        await(() -> shown(screen, R.id.no_video_relative));
        assertEquals("Main stage", text(screen, R.id.main_toolbar_title));
        Meeting.Peer ana = publisher("Demo live event", "ana.baker@example.com", "new-user");
        // Row 1 of the room list is "Side room", where Ana publishes. Moving there shows her as
        // presenter, and she receives new-user with the moderator's email.
        tapRow(screen.findViewById(R.id.recicle_view), 1);
        await(() -> showsPresenter(screen, "Ana Baker"));
        assertEquals("Side room", text(screen, R.id.main_toolbar_title));
        assertEquals("demo@example.com", ana.next("new-user").getString("email"));
    }

    @Test
    public void theCountdownEndsInTheLogoutOverlayWhoseButtonLeaves() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        Meeting.Peer demo = peer("Demo meeting", "demo@example.com", "user-out");
        CountdownView countdown = screen.findViewById(R.id.countdown_timer);
        long left = countdown.getRemainTime();
        // The countdown starts at the expiration minus now, within 5 s of slack for the time spent
        // entering.
        assertEquals(GlobalStaticData.expirationInLong - System.currentTimeMillis(), left, 5000);
        // Looper time is advanced to 2 s before the end, and the overlay must not show yet. The
        // next 3000 ms carry it 1 s past the end: for example, 600000 left means 598000 and then
        // 601000.
        ShadowLooper.idleMainLooper(left - 2000, TimeUnit.MILLISECONDS);
        assertFalse(shown(screen, R.id.logout_layout));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(shown(screen, R.id.logout_layout));
        assertFalse(shown(screen, R.id.head));
        assertFalse(shown(screen, R.id.footer_relative));

        // The logout button finishes the screen with RESULT_OK and tells the peer the guest left.
        screen.findViewById(R.id.logout_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).getResultCode());
        assertEquals("guest@example.com", demo.next("user-out").getString("email"));
    }

    @Test
    public void anExtensionMovesTheDeadline() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        Meeting.Peer demo = peer("Demo meeting", "demo@example.com", "extendSessionApproval");
        CountdownView countdown = screen.findViewById(R.id.countdown_timer);
        long left = countdown.getRemainTime();
        // extensionTime 10 is read as minutes. The deadline should move by 10 × 60000 ms: with
        // 600000 left, about 1200000.
        demo.emit("extendSession", new JSONObject().put("extensionTime", 10));
        demo.next("extendSessionApproval");
        // The looser 9-minute wait lets the update land, then the exact value is checked within 5
        // s.
        await(() -> countdown.getRemainTime() > left + 9 * 60000);
        assertEquals(left + 10 * 60000, countdown.getRemainTime(), 5000);
    }

    @Test
    public void leavingAsksFirstThenTheOthersSeeTheUserGo() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        Meeting.Peer demo = peer("Demo meeting", "demo@example.com", "user-out");
        // The first tap only asks. The negative button dismisses the dialog and the screen stays.
        screen.findViewById(R.id.room_logout_relative).performClick();
        AlertDialog asked = Ui.dialog();
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> !asked.isShowing());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.room_logout_relative).performClick();
        // The positive button finishes the screen, and the peer receives user-out with the guest's
        // email.
        Ui.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(screen::isFinishing);
        assertEquals("guest@example.com", demo.next("user-out").getString("email"));
    }

    @Test
    public void afterTheConnectionDropsTheScreenRejoinsAndShowsThePresenterAgain() throws Exception {
        MainPageActivity screen = enter("Demo meeting", "guest@example.com");
        await(() -> shown(screen, R.id.event_media_container));
        Meeting.Peer demo = publisher("Demo meeting", "demo@example.com", "new-user");
        await(() -> showsPresenter(screen, "Demo Organizer"));

        // the network goes: the transport under the app's socket closes
        Field engine = io.socket.client.Manager.class.getDeclaredField("engine");
        engine.setAccessible(true);
        ((io.socket.engineio.client.Socket) engine.get(SocketHandler.getInstance().getSocket().io())).close();
        // The no-connection overlay shows. The rejoin then reaches the peer as new-user carrying
        // the guest's email.
        await(() -> shown(screen, R.id.no_connection_relative));
        JSONObject back = demo.next("new-user");
        assertEquals("guest@example.com", back.getString("email"));
        await(() -> showsPresenter(screen, "Demo Organizer") && !shown(screen, R.id.no_connection_relative));
        // Compared with VISIBLE, so both INVISIBLE and GONE pass.
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.event_media_container).getVisibility());

        // the presenter leaves, and the next rejoin finds no presenter: the strip lists none
        demo.close();
        // With the presenter gone, the empty-room container returns before the second drop.
        await(() -> shown(screen, R.id.event_media_container));
        ((io.socket.engineio.client.Socket) engine.get(SocketHandler.getInstance().getSocket().io())).close();
        await(() -> shown(screen, R.id.no_connection_relative));
        await(() -> !shown(screen, R.id.no_connection_relative));
        // Waits two wall-clock seconds after the rejoin, so late updates reach the strip before it
        // is checked to be empty.
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.participants_recycler)).getAdapter().getItemCount());
    }
}
