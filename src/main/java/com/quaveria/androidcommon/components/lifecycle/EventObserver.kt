package com.quaveria.androidcommon.components.lifecycle

import androidx.lifecycle.Observer

/**
 * Calls onEventUnhandledContent with an Event's content only the first time the event is seen.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
