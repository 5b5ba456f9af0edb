/*
 * Carries password-reset request fields for Gson. newPassword maps to the key new_password, and
 * the other fields use their own names.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName

data class ResetPassword(
    @SerializedName("confirmPassword")
    var confirmPassword: String? = null,
    @SerializedName("new_password")
    var newPassword: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("token")
    var token: String? = null
)
