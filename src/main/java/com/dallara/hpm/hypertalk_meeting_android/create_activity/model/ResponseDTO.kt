/*
 * Wraps a nullable list of groups, which defaults to null rather than empty.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

import java.util.ArrayList

data class ResponseDTO (
    var groups: ArrayList<GroupDTO>? = null
)
