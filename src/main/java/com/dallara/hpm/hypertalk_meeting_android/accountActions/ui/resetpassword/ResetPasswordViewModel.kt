/*
 * Holds the reset form and turns a Boolean trigger into the repository's reset result by way of
 * switchMap. A true value starts a request with the current form, and any other value swaps in an
 * absent source.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.resetpassword

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.accountActions.AccountViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.models.ResetPassword
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class ResetPasswordViewModel(application: Application) : AccountViewModel(application) {

    /**
     * Read both by the request and by the fragment's validation, so it must be assigned before
     * either runs.
     */
    lateinit var resetPassword: ResetPassword

    private val requestReset = MutableLiveData<Boolean>()
    val resetLiveData: LiveData<Resource<String?>?>

    init {
        // Each true builds a new repository LiveData from the form's current contents, while null
        // or false yields AbsentLiveData.
        resetLiveData = Transformations.switchMap(requestReset) {
            if (it!= null && it)
                makeRequestForReset()
            else
                AbsentLiveData.create()
        }
    }

    //make actual requests TO BACKEND
    private fun makeRequestForReset():LiveData<Resource<String?>?>{
        return accountActionsRepository.resetPassword(getApplication(),resetPassword)
    }

    /**
     * Setting true again repeats the request, even when the value is unchanged.
     */
    fun resetPassword( request: Boolean) {
        requestReset.value = request
    }
}
