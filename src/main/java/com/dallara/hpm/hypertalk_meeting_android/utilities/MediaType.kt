/*
 * Media kinds that a URL's file extension can map to.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

enum class MediaType {
    IMAGE,
    VIDEO,
    UNKNOWN
}
