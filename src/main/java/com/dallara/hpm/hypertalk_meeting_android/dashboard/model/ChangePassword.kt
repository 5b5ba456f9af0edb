/*
 * Holds the fields of a password change request; each is nullable and maps through Gson to the
 * snake_case key in its annotation.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

data class ChangePassword(
        @SerializedName("password")
        var password: String? = null,

        @SerializedName("new_password")
        var newPassword: String? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("confirm_password")
        var confirmPassword: String? = null

)
