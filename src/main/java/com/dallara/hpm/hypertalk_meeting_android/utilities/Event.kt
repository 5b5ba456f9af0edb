package com.dallara.hpm.hypertalk_meeting_android.utilities

/**
 * A value sent through LiveData that is meant to be handled once (a dialog, a navigation...).
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /** Returns the content the first time only; later calls give null. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
