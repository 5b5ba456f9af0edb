/*
 * Base class for account ViewModels: subclasses share the protected repository, and activities
 * observe isLoading for loading state and goBack, which goBack() sets true, to leave.
 */
package com.dallara.hpm.hypertalk_meeting_android.accountActions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dallara.hpm.hypertalk_meeting_android.accountActions.repository.AccountActionsRepository

open class AccountViewModel(application: Application) : AndroidViewModel(application){

    protected val accountActionsRepository = AccountActionsRepository()


    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val goBack = MutableLiveData<Boolean>()

    fun goBack(){
        goBack.value = true

    }

}
