/*
 * Maps a JSON response's items list and total_count, both null when absent.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.google.gson.annotations.SerializedName

data class ResponseDTO(
    @SerializedName("items")
    val items: List<ActivitiesDTO>? = null,
    @SerializedName("total_count")
    val totalCount: Int? = null
)
