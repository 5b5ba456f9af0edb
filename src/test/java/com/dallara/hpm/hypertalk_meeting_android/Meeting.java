package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMetingActivity;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.LobbyActivity;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.LobbyRoomDetailsActivity;
import com.dallara.hpm.hypertalk_meeting_android.models.GlobalStaticData;
import com.dallara.hpm.hypertalk_meeting_android.models.User;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;


import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Enters a seeded session as an invited participant does: the mailed e-mail + token typed on JoinMetingActivity, the
 * meeting screen it (or, for a live event's guest, LobbyActivity) starts followed. Peer is a second participant on a
 * plain socket.io client.
 */
final class Meeting {
    private Meeting() {
    }

    static String token(String activity, String email) throws Exception {
        return invitation(activity, email).getString("access_token");
    }

    /** The invitation to the activity mailed to the e-mail (its link and access token). */
    static JSONObject invitation(String activity, String email) throws Exception {
        for (JSONObject mail : Backend.outbox()) {
            if (email.equals(mail.optString("to")) && mail.optString("subject").equals("Invitation: " + activity)) {
                return mail;
            }
        }
        throw new AssertionError("no invitation for " + email);
    }

    /** An activity created by the seed's organizer (logged in as the app logs in), its invitations mailed. */
    static JSONObject organize(JSONObject activity) throws Exception {
        Ui.logIn("demo@example.com", "demo1234");
        return new JSONObject(Dash.api("POST", "https://api.example/planner/activities", activity.toString()));
    }

    static String organizerToken() {
        return com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils.getStringValue(
                RuntimeEnvironment.getApplication(), "access_token");
    }

    static byte[] download(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    /** A file stored by the chat backend as another participant's upload: the answer the app reads (file, fileType, fileLocation). */
    static JSONObject upload(String name, String type, byte[] data) throws Exception {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", name, okhttp3.RequestBody.create(data, okhttp3.MediaType.parse(type))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://chat-backend.example:443/chat/message_upload").post(body).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /**
     * The meeting screen of the activity, entered as the invited e-mail does: typed on the join screen, camera and
     * microphone granted, a live event's guest choosing the lobby's room at roomIndex.
     */
    static ActivityController<MainPageActivity> enter(String activity, String email, int roomIndex) throws Exception {
        Backend.start();
        String token = token(activity, email);
        String credentials = new JSONObject().put("email", email).put("token", token).toString();
        JSONObject[] answer = new JSONObject[1];
        // a previous test's socket may still be closing: its credentials count as in use until then
        Ui.waitUntil(() -> {
            try {
                answer[0] = new JSONObject(Backend.send("POST",
                        "https://api.example/planner/activities/actions/validate_credentials", credentials, null));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !"CREDENTIALS_ALREADY_USED".equals(answer[0].optString("key"));
        });
        GlobalStaticData.userParameters = new User(); // as in a new app process: joined() waits for this join's answer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<JoinMetingActivity> join = JoinMeetingTest.join(email, token);
        JoinMeetingTest.answerPermissions(join);
        Intent next = JoinMeetingTest.started(join.get());
        shadowOf(join.get()).clearNextStartedActivities(); // the system's permission screen, asked for before
        if (LobbyActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity lobby = Ui.start(next);
            RecyclerView rooms = lobby.findViewById(R.id.event_rooms_rv);
            Ui.waitUntil(() -> rooms.getChildCount() > roomIndex);
            next = joinRoom(lobby, rooms.getChildAt(roomIndex));
        }
        return Ui.controller(next);
    }

    /** Joins a live event's room from the lobby through its details screen; the intent the lobby then starts. */
    static Intent joinRoom(Activity lobby, View room) {
        room.performClick();
        Intent toDetails = JoinMeetingTest.started(lobby);
        Activity details = Ui.start(toDetails);
        assertEquals(LobbyRoomDetailsActivity.class, details.getClass());
        details.findViewById(R.id.join_room_button).performClick();
        shadowOf(lobby).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        return JoinMeetingTest.started(lobby);
    }

    /** Waits until the server has taken the app's "create or join" (the app then knows its own user id). */
    static void joined() {
        Ui.waitUntil(() -> GlobalStaticData.userParameters.getId() != null);
    }

    /** Closes the screen (its onDestroy closes the socket, so the server sees the user go). */
    static void leave(ActivityController<MainPageActivity> meeting) {
        meeting.pause().stop().destroy();
    }

    /** A second participant on a plain socket.io client: joins with the invitation, records every event. */
    static final class Peer implements AutoCloseable {
        final Socket socket;
        final Map<String, BlockingQueue<Object>> events = new HashMap<>();
        JSONObject user;

        Peer(String activity, String email, String... listen) throws Exception {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            socket = IO.socket("https://meeting-backend.example:443", options);
            for (String event : listen) {
                BlockingQueue<Object> queue = new ArrayBlockingQueue<>(100);
                events.put(event, queue);
                socket.on(event, args -> queue.add(args.length > 0 ? args[0] : ""));
            }
            BlockingQueue<Object> joined = new ArrayBlockingQueue<>(4);
            for (String event : new String[] {"joined-iOS", "created", "create-moderator-with-users-inroom"}) {
                socket.on(event, args -> joined.add(args[0]));
            }
            socket.connect();
            socket.emit("create or join", new JSONObject().put("email", email).put("token", token(activity, email))
                    .put("deviceType", "web"));
            Object got = joined.poll(20, TimeUnit.SECONDS);
            if (got == null) {
                throw new AssertionError(email + " did not join");
            }
            user = ((JSONObject) got).getJSONObject("user");
        }

        void emit(String event, Object payload) {
            socket.emit(event, payload);
        }

        /** The next payload of the event (waiting while the app's main looper runs). */
        JSONObject next(String event) {
            Object[] got = new Object[1];
            Ui.waitUntil(() -> (got[0] = events.get(event).poll()) != null);
            return got[0] instanceof JSONObject ? (JSONObject) got[0] : null;
        }

        @Override
        public void close() {
            socket.disconnect();
        }
    }
}
