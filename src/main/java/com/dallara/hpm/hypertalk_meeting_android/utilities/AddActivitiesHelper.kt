package com.dallara.hpm.hypertalk_meeting_android.utilities

/**
 * The activity types this app offers to create, in lower case ("liveevent" for live events).
 */
object AddActivitiesHelper {
    val activities: List<String> = listOf("meeting", "webinar", "liveevent")
}
