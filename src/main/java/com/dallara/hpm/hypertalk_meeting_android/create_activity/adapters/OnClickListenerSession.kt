/*
 * Single-method callback that reports a chosen session as a string.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.adapters

interface OnClickListenerSession {
    fun onClickSession(type : String)
}
