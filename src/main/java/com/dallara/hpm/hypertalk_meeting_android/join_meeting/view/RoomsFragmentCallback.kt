/*
 * Receives the Room a user picked from the rooms list.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.view

import com.dallara.hpm.hypertalk_meeting_android.models.Room

interface RoomsFragmentCallback {
    fun onRoomSelected(room: Room)
}
