/*
 * Activity lifecycle states, each carrying the lowercase status string it stands for.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

enum class ActivityStatus(val type: String){
    PAST("completed"),
    INPROGRESS("in_progress"),
    UPCOMING("coming_soon"),
    CANCELED("canceled"),
    NONE("none")
}
