package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

/**
 * Only two outcomes exist; there is no loading or pending state.
 */
enum class Status {
    ERROR,
    SUCCESS
}
