/*
 * Handles the outcome of cancelling an activity. On success a dialog confirms it, and accepting
 * the dialog sets RESULT_OK and navigates back; any other status shows the error message.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

import android.app.Activity

import androidx.lifecycle.Observer

import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Status
import com.dallara.hpm.hypertalk_meeting_android.utilities.showMessageDialog

internal class ResourceObserver(private val owner: ActDetailsFragment) : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        // Null emissions are ignored, and loading is cleared for both outcomes.
        t?.let { value ->

            owner.viewModel.isLoading.value = false
            if (value.status == Status.SUCCESS) {
                owner.requireActivity().showMessageDialog(
                    R.string.success_title,
                    R.string.activity_canceled,
                    positiveAction = {
                        owner.activity?.setResult(Activity.RESULT_OK)
                        owner.requireActivity().onBackPressed()
                    }
                )
            } else {
                // A failure needs a non-null message or !! throws. No dialog appears when the
                // fragment has no activity.
                owner.activity?.let {
                    it.showMessageDialog(
                        owner.getString(R.string.error_title),
                        value.message!!
                    )
                }
            }
            // The reset runs after either branch, while the dialog is still open.
            owner.viewModel.resetCancelActivity()
        }
    }
}
