/*
 * Holds a user's profile, address, account and subscription fields, mapped by Gson from snake_case
 * JSON keys, and derives a display name and initials from the two names. It is Serializable. Only
 * lastName, firstName and signWithSocial must be passed to the constructor; the rest default to
 * null.
 */
package com.dallara.hpm.hypertalk_meeting_android.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class UserInfo (
    @SerializedName("country")
    val country: String? = null,

    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("profile_photo")
    val profilePhoto: String? = null,

    @SerializedName("town")
    val town: String? = null,

    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,

    @SerializedName("county")
    val county: String? = null,

    @SerializedName("last_name")
    var lastName: String,

    @SerializedName("added_user_subscription_type")
    val addedUserSubscriptionType: String? = null,

    @SerializedName("middle_name")
    val middleName: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("zip_code")
    val zipCode: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("sign_with_social")
    val signWithSocial: Boolean,

    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("redirect_url")
    val redirectUrl: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("merchant_id")
    var merchantId: String? = null

) : Serializable {

    /**
     * Joins the names with one space, so "Ada" and "Lovelace" give "Ada Lovelace"; an empty name
     * leaves a stray space.
     */
    val displayName: String get() = "$firstName $lastName"
    /**
     * Upper-cases each name's first character in the default locale, so "ada" and "lovelace" give
     * "AL". substring(0, 1) throws if either name is empty.
     */
    val initials: String get() = "${firstName.substring(0, 1).uppercase(Locale.getDefault())}${lastName.substring(0, 1).uppercase(Locale.getDefault())}"
}
