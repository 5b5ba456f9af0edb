/*
 * Holds the entered email and turns a Boolean trigger into a password-reset request through
 * switchMap. A true value calls accountActionsRepository.requestForgot with the email, while null
 * or false switches to AbsentLiveData.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.forgotpassword

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.accountActions.AccountViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class ForgotPasswordViewModel(application: Application) : AccountViewModel(application) {

    var email: String? = null
    private val requestForgot: MutableLiveData<Boolean> = MutableLiveData()
    val forgotLiveData: LiveData<Resource<String>> = Transformations.switchMap(requestForgot) {
        if (it == null || it == false) {
            AbsentLiveData.create()
        } else {
            makeRequestForForgot()
        }
    }

    /**
     * email!! requires a non-null email; the fragment sets the trigger to true only after checking
     * that the email is non-empty.
     */
    private fun makeRequestForForgot(): LiveData<Resource<String>> {
        return accountActionsRepository.requestForgot(
                getApplication(), email!!
        )
    }

    fun requestForgot(request: Boolean) {
        requestForgot.value = request
    }
}
