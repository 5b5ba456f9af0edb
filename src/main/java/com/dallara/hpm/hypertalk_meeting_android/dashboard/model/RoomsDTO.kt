/*
 * Holds one room record parsed from JSON by Gson, with each property bound to its snake_case key
 * and left null when that key is missing; Serializable lets instances go through Java
 * serialization.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only name and the moderator fields are var, so they can be changed after parsing; the Any?
 * fields take whatever JSON type arrives, such as a Double for a number.
 */
data class RoomsDTO(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("description")
        val description: Any? = null,

        @SerializedName("activity_id")
        val activityId: Int? = null,

        @SerializedName("pause_content")
        val pauseContent: String? = null,

        @SerializedName("bad_internet_connection")
        val badInternetConnection: String? = null,

        @SerializedName("moderator_id")
        val moderatorId: Any? = null,

        @SerializedName("max_active_presenters")
        val maxActivePresenters: Int? = null,

        @SerializedName("no_live_streaming")
        val noLiveStreaming: String? = null,

        @SerializedName("moderator_email")
        var moderatorEmail: String? = null,

        @SerializedName("moderator_first_name")
        var moderatorFirstName: String? = null,

        @SerializedName("moderator_last_name")
        var moderatorLastName: String? = null): Serializable
