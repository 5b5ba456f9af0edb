/*
 * A single Robolectric test of the live-event path. The guest's join, with permissions granted,
 * starts LobbyActivity instead of the meeting screen, and the lobby lists two rooms. The test
 * finds the row named "Side room" and joins it through Meeting.joinRoom, which goes through the
 * room details screen. It then checks that the resulting meeting intent carries that room's index,
 * the "liveEvent" type and the same rooms the lobby received.
 */
package com.dallara.hpm.hypertalk_meeting_android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.JoinMetingActivity;
import com.dallara.hpm.hypertalk_meeting_android.join_meeting.view.LobbyActivity;
import com.dallara.hpm.hypertalk_meeting_android.video.view.activity.MainPageActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A live event's guest joins, goes to the lobby, opens a room's details and joins that room. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    @Test
    public void liveEventGuestChoosesARoomInTheLobby() throws Exception {
        Backend.start();
        JoinMeetingTest.grant();
        ActivityController<JoinMetingActivity> join = JoinMeetingTest.join("guest@example.com",
                Meeting.token("Demo live event", "guest@example.com"));
        JoinMeetingTest.answerPermissions(join);
        Intent toLobby = JoinMeetingTest.started(join.get());
        assertEquals(LobbyActivity.class.getName(), toLobby.getComponent().getClassName());
        // The lobby receives a map of two rooms, matching the two rows waited for below.
        assertEquals(2, ((Map<?, ?>) toLobby.getSerializableExtra("roomsHashMap")).size());
        Activity lobby = Ui.start(toLobby);

        RecyclerView rooms = lobby.findViewById(R.id.event_rooms_rv);
        Ui.waitUntil(() -> rooms.getChildCount() == 2);
        // side stays null if no row is named "Side room". If more than one matched, the last one
        // would win.
        View side = null;
        for (int i = 0; i < rooms.getChildCount(); i++) {
            if ("Side room".equals(((TextView) rooms.getChildAt(i).findViewById(R.id.room_name_tv)).getText().toString())) {
                side = rooms.getChildAt(i);
            }
        }
        Intent meeting = Meeting.joinRoom(lobby, side);
        assertEquals(MainPageActivity.class.getName(), meeting.getComponent().getClassName());
        // The -1 default proves the extra is present. "Side room" is room index 1.
        assertEquals(1, meeting.getIntExtra("selectedRoomIndex", -1));
        assertEquals("liveEvent", meeting.getStringExtra("applicationType"));
        // The rooms list is passed from the lobby to the meeting screen unchanged.
        assertEquals(toLobby.getSerializableExtra("rooms"), meeting.getSerializableExtra("rooms"));
    }
}
