/*
 * Sends a password change when the screen asks for one. The screen fills changePasswordModel and
 * then calls requestChangePassword(true). changePass then switches to a repository call built from
 * that model and the e-mail of the stored account.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings.ui.changepassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ChangePassword
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.Resource
import com.dallara.hpm.hypertalk_meeting_android.dashboard.repository.UserInfoRepositoryImpl
import com.dallara.hpm.hypertalk_meeting_android.models.UserInfo
import com.dallara.hpm.hypertalk_meeting_android.utilities.AbsentLiveData
import com.dallara.hpm.hypertalk_meeting_android.utilities.SharedPreferencesUtils

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The form edits this model; changePassword() sends a copy with changed fields and leaves this
     * object as it is.
     */
    var changePasswordModel: ChangePassword = ChangePassword()

    private val userInfoRepository: UserInfoRepositoryImpl = UserInfoRepositoryImpl()

    private val requestChangePassword = MutableLiveData<Boolean>()

    /**
     * switchMap moves to a new source for each value set on requestChangePassword, so each true
     * value starts a fresh repository call. A false or null value gives AbsentLiveData.create(),
     * and no request is made.
     */
    val changePass: LiveData<Resource<ChangePassword>> =
        Transformations.switchMap(requestChangePassword) {
            if (it != null && it) {
                changePassword()
            } else {
                AbsentLiveData.create()
            }
        }

    private fun changePassword(): LiveData<Resource<ChangePassword>> {
        // Reads the JSON stored under "account_info" in shared preferences and parses it into
        // UserInfo for its e-mail.
        val user =
            Gson().fromJson(
                SharedPreferencesUtils.getStringValue(getApplication(), "account_info"),
                UserInfo::class.java
            )
        // The request carries the stored account e-mail and no fourth field.
        val result = changePasswordModel.copy(email = user.email, confirmPassword = null)
        return userInfoRepository.changePassword(getApplication(), result)
    }

    fun requestChangePassword(canRequest: Boolean) {
        // Setting value on MutableLiveData must happen on the main thread.
        requestChangePassword.value = canRequest
    }
}
