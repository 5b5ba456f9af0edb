package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

/**
 * Outcome of a request; LOADING is the pending state the dashboard screens accept.
 */
enum class Status {
    ERROR,
    SUCCESS,
    LOADING
}
