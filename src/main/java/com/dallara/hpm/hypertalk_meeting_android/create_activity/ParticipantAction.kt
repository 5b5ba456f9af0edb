/*
 * The actions that can be applied to a participant through participantAction.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity

enum class ParticipantAction {
    RESEND_INVITATION,
    CONFIRM_ACCESS,
    DELETE_ACCESS
}
