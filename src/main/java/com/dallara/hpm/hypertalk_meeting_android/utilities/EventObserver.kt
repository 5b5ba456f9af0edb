package com.dallara.hpm.hypertalk_meeting_android.utilities

import androidx.lifecycle.Observer

/**
 * Observes an [Event] and calls [onEventUnhandledContent] only if its content was not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
