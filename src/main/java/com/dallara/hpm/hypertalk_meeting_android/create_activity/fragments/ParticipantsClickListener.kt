/*
 * Opens AddParticipantsFragment with details from the activity details screen, inside the block
 * given to madeActionsWithInternet.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.View
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet

class ParticipantsClickListener(private val fragment: ActDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.let {
            it.madeActionsWithInternet {
                // The contacts copy is taken before the selection is set from the activity
                // details, so it holds the state from before that step.
                fragment.viewModel.makeContactsCopy()
                fragment.viewModel.setSelectedContactsFromActivityDetails()
                (fragment.activity as CreateNewActActivity).addFragment(
                    AddParticipantsFragment.newInstance(withDetails = true)
                )
            }
        }
    }
}
