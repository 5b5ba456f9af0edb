/*
 * Lets the room list ask its host to show a room's details or start the event at an index.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import com.dallara.hpm.hypertalk_meeting_android.models.Room

interface LobbyChoiceCallback {

    fun showRoomDetails(room: Room)
    fun startEventActivity(index: Int)
}
