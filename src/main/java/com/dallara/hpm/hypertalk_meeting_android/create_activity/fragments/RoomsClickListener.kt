/*
 * Opens EditRoomsFragment from the activity details screen, inside the block given to
 * madeActionsWithInternet.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.view.View
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet

class RoomsClickListener(private val fragment: ActDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.let {
            it.madeActionsWithInternet {
                // The rooms copy is made before the fragment is added, so it already exists when
                // EditRoomsFragment starts.
                fragment.viewModel.makeRoomsCopy()
                (fragment.activity as CreateNewActActivity).addFragment(
                    EditRoomsFragment.newInstance()
                )
            }
        }
    }
}
