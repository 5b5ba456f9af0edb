/*
 * Sort directions for activity listings, each carrying its lowercase string form.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.repository

enum class ActivityOrder(val order: String){
    ASC("asc"),
    DESC("desc")
}
