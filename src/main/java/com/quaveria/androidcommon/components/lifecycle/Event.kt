package com.quaveria.androidcommon.components.lifecycle

/**
 * A value for LiveData that is to be handled once, e.g. a message or a navigation, not again when
 * an observer comes back.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
