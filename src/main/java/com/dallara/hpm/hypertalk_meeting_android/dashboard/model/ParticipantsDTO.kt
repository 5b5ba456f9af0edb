/*
 * Carries one participant record that Gson fills from snake_case JSON keys, including a nested
 * address. The class is open and Serializable, so it can be subclassed and passed whole. Only the
 * name, email, enabled flag and role can change after construction.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ParticipantsDTO(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("middle_name")
    val middleName: Any? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("username")
    val username: Any? = null,
    @SerializedName("phone")
    val phone: Any? = null,
    @SerializedName("is_online")
    val isOnline: Boolean? = null,
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false,
    @SerializedName("role")
    var role: String = "",
    @SerializedName("room_id")
    val roomId: Any? = null,
    @SerializedName("activity_id")
    val activityId: Int? = null,
    @SerializedName("participant_address")
    val participantAddress: ParticipantAddressDTO? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("should_pay")
    val shouldPay: Boolean? = null
) : Serializable {

    /**
     * The two parts are joined with one space, and a null part becomes the text "null": firstName
     * "A" with a null lastName gives "A null".
     */
    fun getFullName(): String {

        return firstName + " " + lastName
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

}
