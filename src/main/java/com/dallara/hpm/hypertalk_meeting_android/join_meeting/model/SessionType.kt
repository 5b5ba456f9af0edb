/*
 * Groups string constants for session kinds as compile-time values; the object holds no state or
 * logic, so any meaning comes from code that compares against these strings.
 */
package com.dallara.hpm.hypertalk_meeting_android.join_meeting.model

object SessionType {
    const val LMS = "lms"

    const val MEETING = "meeting"
    const val EDU_CLASS = "hed_c"
    const val EDU_MEDITATION = "hed_m"
    const val FITNESS_ONLINE = "fitt"
    const val MED = "med"
    const val CAREERS_LIVE = "live"
    const val CAREERS_REC = "recorded"
    const val WEBINAR = "webinar"

    const val CAT_WEBCAM_REC = "catWebcamRecord"
    const val CAT_SCREEN_REC = "catScreenRecord"

    const val LIVE_EVENT = "liveEvent"
}
