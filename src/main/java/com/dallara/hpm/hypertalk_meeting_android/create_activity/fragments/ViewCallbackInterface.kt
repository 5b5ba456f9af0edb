/*
 * Callbacks a view fires for each repeat-mode choice, the recurrence fields, and completion.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.fragments

interface ViewCallbackInterface {
    fun onRepeatNone()
    fun onRepeatDaily()
    fun onRepeatWeekly()
    fun onRepeatMonthly()
    fun onRepeatEvery()
    fun onOccursOn()
    fun onStopAfter()
    fun onComplete()
}
