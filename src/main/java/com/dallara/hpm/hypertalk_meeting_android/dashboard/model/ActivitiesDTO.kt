/*
 * Holds one activity record parsed from JSON, with each property bound to its snake_case key
 * through Gson's SerializedName. Almost every field is nullable, so a response that omits a key
 * leaves that property null and callers must null-check before use. The record nests RoomsDTO and
 * ParticipantsDTO lists and implements Serializable, so those nested types must also be
 * Serializable for Java serialization of an activity to succeed.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class equals, hashCode and copy cover every constructor property, and many are var, so an
 * instance's equality changes if one is edited. domain and guiSettings are typed Any?, so Gson
 * fills them with whatever generic maps, lists, strings, numbers or booleans the JSON holds.
 */
data class ActivitiesDTO(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("account_id")
    var accountId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("start_date")
    var startDate: Long? = null,

    @SerializedName("end_date")
    val endDate: Long? = null,

    @SerializedName("duration")
    var duration: Int? = null,

    @SerializedName("domain")
    val domain: Any? = null,

    @SerializedName("type")
    val type: String = "",

    @SerializedName("is_activity_paid_by_participants")
    var isActivityPaidByParticipants: Boolean? = null,

    @SerializedName("nr_time_extensions")
    val nrTimeExtensions: Int? = null,

    @SerializedName("moderator_email")
    var moderatorEmail: String? = null,

    @SerializedName("moderator_access_token")
    val moderatorAccessToken: String? = null,

    @SerializedName("moderator_first_name")
    var moderatorFirstName: String? = null,

    @SerializedName("moderator_last_name")
    var moderatorLastName: String? = null,

    @SerializedName("rooms")
    var rooms: ArrayList<RoomsDTO>? = null,

    @SerializedName("participants")
    var participants: List<ParticipantsDTO>,

    @SerializedName("is_confirmation_required")
    val isConfirmationRequired: Boolean? = null,

    @SerializedName("is_recurrent")
    val isRecurrent: Boolean? = null,

    @SerializedName("gui_settings")
    val guiSettings: Any? = null,

    @SerializedName("was_canceled")
    val wasCanceled: Boolean? = null,

    @SerializedName("max_participants")
    var maxParticipants: Int? = null,

    @SerializedName("max_active_presenters")
    var maxActivePresenters: Int? = null,

    @SerializedName("registration_link")
    val registrationLink: String? = null,

    @SerializedName("quick_access_link")
    val quickAccessLink: String? = null,

    @SerializedName("no_email_notification")
    var noEmailNotification: Boolean? = null,

    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("merchant_id")
    var merchantId: String? = null,
) : Serializable
