/*
 * Mutable holder pairing a nullable repeat count and type string with a selection flag.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

data class RepeatValue (
    var value: Int?,
    var selected: Boolean,
    var type: String
)
