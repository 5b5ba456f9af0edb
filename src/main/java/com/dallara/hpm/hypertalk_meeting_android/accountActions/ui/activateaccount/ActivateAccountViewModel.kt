/*
 * Drives account activation and resending of the confirmation mail from UI triggers. Each trigger
 * is a Boolean LiveData, and switchMap turns a true into a new repository call and exposes its
 * result, while any other value yields AbsentLiveData.create() instead. Because switchMap only
 * reacts while its result is observed, a view observes activateLiveData or
 * resendConfirmationLiveData and then calls the matching request method.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions.ui.activateaccount

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dallara.hpm.hypertalk_meeting_android.accountActions.AccountViewModel
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData

class ActivateAccountViewModel(application: Application) : AccountViewModel(application) {
    var email: String? = null
    //--------------------Activate Account------------------
    private val requestActivate: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Passing true starts a new activation call each time, even if the previous value was already
     * true; token must be set first or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun requestActivate(request: Boolean) {
        requestActivate.value = request
    }

    val activateLiveData: LiveData<Resource<String>>
    private fun makeActivateRequest(): LiveData<Resource<String>> {
        return accountActionsRepository.activateAccount(getApplication(), token)
    }

    //---------------------Confirm---------------
    private val requestResendConfirmation: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * email must be non-null before passing true, since makeResendConfirmationRequest dereferences
     * it with !! and would throw a NullPointerException.
     */
    fun requestResendConfirmation(request: Boolean) {
        requestResendConfirmation.value = request
    }

    val resendConfirmationLiveData: LiveData<Resource<String>>
    private fun makeResendConfirmationRequest(): LiveData<Resource<String>> {
        return accountActionsRepository.resendConfirmation(getApplication(), email!!)
    }

    lateinit var token: String

    init {
        activateLiveData = Transformations.switchMap(requestActivate) { request: Boolean? ->
            if (request == true) {
                return@switchMap makeActivateRequest()
            }
            AbsentLiveData.create()
        }
        resendConfirmationLiveData = Transformations.switchMap(
            requestResendConfirmation
        ) { request: Boolean? ->
            if (request == true) {
                return@switchMap makeResendConfirmationRequest()
            }
            AbsentLiveData.create()
        }
    }
}
