/*
 * Holds one subscription plan as Gson reads it from JSON, with feature flags, participant, host,
 * room and storage limits, meeting-extension bounds, price and a start and expiry date. Each
 * property takes its JSON key from its @SerializedName annotation, so renaming a Kotlin property
 * does not change which key fills it. The class implements java.io.Serializable, so instances can
 * also be written through Java serialization. Its one method reads only startDate and
 * expirationDate and passes each through the utilities' date converter to build a single period
 * string.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName
import com.dallara.hpm.hypertalk_meeting_android.utilities.getDateConverted
import java.io.Serializable

/**
 * Several parameters have no default value, so the class has no no-argument constructor. Gson then
 * allocates instances without running this constructor, and the Kotlin defaults such as false or
 * null apply only when Kotlin code calls the constructor directly.
 */
data class SubscriptionDTO(

    @SerializedName("questions") val questions: Boolean = false,
    @SerializedName("is_configurable_record") val isConfigurableRecord: Boolean = false,
    @SerializedName("poll") val poll: Boolean = false,
    @SerializedName("minutes_per_session") val minutesPerSession: Int,
    @SerializedName("type") val type: String,
    @SerializedName("whiteboard") val whiteboard: Boolean = false,
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("package_identifier") val packageIdentifier: String,
    @SerializedName("extend_meeting_times") val extendMeetingTimes: Int,
    @SerializedName("is_per_year") val isPerYear: Boolean = false,
    @SerializedName("screen_share") val screenShare: Boolean = false,
    @SerializedName("file_share") val fileShare: Boolean = false,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("admin_dashboard") val adminDashboard: Boolean = false,
    @SerializedName("email") val email: Any? = null,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("virtual_library") val virtualLibrary: Boolean = false,
    @SerializedName("number_of_participants") val numberOfParticipants: Int,
    @SerializedName("extend_meeting_max") val extendMeetingMax: Int? = null,
    @SerializedName("account_identifier") val accountIdentifier: String? = null,
    @SerializedName("can_record") val canRecord: Boolean = false,
    @SerializedName("number_of_hosts") val numberOfHosts: Int? = null,
    @SerializedName("extend_meeting_min") val extendMeetingMin: Int? = null,
    @SerializedName("can_integrate_with") val canIntegrateWith: Boolean = false,
    @SerializedName("chat") val chat: Boolean = false,
    @SerializedName("is_free") val isFree: Boolean = false,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number_of_active_participants") val numberOfActiveParticipants: Int,
    @SerializedName("storage_size") val storageSize: Int? = null,
    @SerializedName("paid_session") val paidSession: Boolean = false,
    @SerializedName("number_of_rooms") val numberOfRooms: Int? = null

): Serializable{

    // The one-argument calls resolve to utilities' getDateConverted(date), not to this method. It
    // joins the two converted dates as "start - expiry".
    fun getDateConverted(): String = getDateConverted(startDate) + " - " + getDateConverted(expirationDate)
}
