/*
 * Callbacks that AddParticipantsFragment implements and hands to its layout binding as
 * viewCallback.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface AddParticipantsView {
    fun openNewParticipantScreen()

    fun nextStep()

}
