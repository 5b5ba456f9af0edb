/*
 * Receives the index of the room the user chose to join.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

interface LobbyRoomJoin {

    fun onJoinRoom(index: Int)
}
