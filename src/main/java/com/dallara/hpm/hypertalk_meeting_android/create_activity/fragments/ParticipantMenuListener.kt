/*
 * Maps a choice in a participant's popup menu to a ParticipantAction on the fragment's viewModel,
 * always for the one participant given at construction. Confirm and resend act at once, while
 * delete first asks through a yes/no dialog.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.MenuItem
import android.widget.PopupMenu
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.ParticipantAction
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ParticipantsDTO
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class ParticipantMenuListener(
    private val fragment: ActDetailsFragment,
    private val participant: ParticipantsDTO
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false for an unknown id reports the click as not handled, so PopupMenu can
        // pass it on.
        return when (item.itemId) {
            R.id.confirm_access -> {
                fragment.viewModel.participantAction(participant, ParticipantAction.CONFIRM_ACCESS)
                true
            }
            // True is returned as soon as the dialog is shown; DELETE_ACCESS runs later, only when
            // the yes button is pressed, and the no button does nothing.
            R.id.delete_access -> {
                fragment.requireActivity().showMessageDialog(
                    messageRes = R.string.confirm_delete_participant,
                    positiveBtnRes = R.string.yes_btn,
                    negativeBtnRes = R.string.no_btn,
                    positiveAction = {
                        fragment.viewModel.participantAction(
                            participant,
                            ParticipantAction.DELETE_ACCESS
                        )
                    }
                )
                true
            }
            R.id.resend_invitation -> {
                fragment.viewModel.participantAction(participant, ParticipantAction.RESEND_INVITATION)
                true
            }
            else -> false
        }
    }
}
