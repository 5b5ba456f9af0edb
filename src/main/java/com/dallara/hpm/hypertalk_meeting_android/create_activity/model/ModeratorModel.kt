/*
 * A moderator's name and email that Gson reads from the first_name, last_name and email keys; it
 * is Serializable so it can be passed whole.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModeratorModel(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null
): Serializable
