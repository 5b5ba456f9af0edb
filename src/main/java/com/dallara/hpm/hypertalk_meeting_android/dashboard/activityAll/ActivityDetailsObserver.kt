/*
 * Reacts to an activity picked on the see-all screen by opening CreateNewActActivity for it,
 * passing along the activity and the first of the screen's bestSubs whose type matches.
 * SeeAllActivity registers it on SeeAllViewModel.activityDetails. After each non-null value it
 * clears that LiveData. A missing bestSubs array or no matching subscription ends in an error
 * dialog instead of navigation.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.activityAll

import android.content.Intent
import androidx.lifecycle.Observer

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.create_activity.CreateNewActActivity
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.SubscriptionDTO
import com.dallara.hpm.hypertalk_meeting_android.utilities.madeActionsWithInternet
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

class ActivityDetailsObserver(
    private val activity: SeeAllActivity,
    private val viewModel: SeeAllViewModel) : Observer<ActivitiesDTO>{

    override fun onChanged(it: ActivitiesDTO?) {
        it?.also {actSelected ->

            activity.bestSubs?.let{
                activity.madeActionsWithInternet {
                    val intent = Intent(activity, CreateNewActActivity::class.java)
                    intent.putExtra("act", actSelected)
                    var selectedSub: SubscriptionDTO? = null
                    // The first subscription whose type matches is used. If none matches, the
                    // error dialog is shown, as on the dashboard's cards.
                    for(sub in it){
                        if(sub.type == actSelected.type) {
                            selectedSub = sub
                            break
                        }
                    }
                    intent.putExtra("subscription", selectedSub)
                    // Request code 1001 is matched in SeeAllActivity.onActivityResult, which calls
                    // resetLoad on RESULT_OK.
                    if (selectedSub != null) activity.startActivityForResult(intent, 1001)
                    else activity.showMessageDialog(titleRes = R.string.error_title, messageRes = R.string.generic_error)
                }
            }
            ?: activity.showMessageDialog(titleRes = R.string.error_title,messageRes =  R.string.generic_error )
            // LiveData hands its current value to each new observer, so clearing it keeps a
            // recreated screen from opening the same activity again. The null this emits is
            // skipped by the ?.also above.
            viewModel.activityDetails.value = null
        }
    }
}
