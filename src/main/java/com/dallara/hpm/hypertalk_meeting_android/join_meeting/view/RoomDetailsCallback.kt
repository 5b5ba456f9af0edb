/*
 * Notifies a listener of a join click; it passes no room or index.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

interface RoomDetailsCallback {

    fun onJoinClick()
}
