/*
 * Recurrence settings that Gson maps from JSON: base_plan holds an ActivitiesDTO, alongside days,
 * frequence, occurrences and a type string. All fields are nullable, and basePlan cannot be
 * reassigned after construction while the others can.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import com.google.gson.annotations.SerializedName
import com.dallara.hpm.hypertalk_meeting_android.dashboard.model.ActivitiesDTO

import java.io.Serializable

data class RecurrentActivitiesDTO(
    @SerializedName("base_plan")
    val basePlan: ActivitiesDTO? = null,
    @SerializedName("days")
    var days: List<Int>? = null,
    @SerializedName("frequence")
    var frequence: Int? = null,
    @SerializedName("occurrences")
    var occurrences: Int? = null,
    @SerializedName("type")
    var type: String? = null
): Serializable
