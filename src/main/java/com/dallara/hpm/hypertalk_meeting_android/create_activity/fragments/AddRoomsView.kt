/*
 * Actions the rooms layout triggers on its fragment: adding a room, advancing.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface AddRoomsView {
    fun openAddRoom()

    fun nextStep()
}
