/*
 * Declares one callback, addNewParticipant, for implementers to add a participant.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface AddParticipantFragmentView {
    fun addNewParticipant()
}
