/*
 * Handle for an in-flight remote call; cancel just runs the supplied action.
 */
package com.norvonix.draughtlabpro.services.remote

open class ServiceToken(val cancelFunction: () -> Unit = {}) {
    fun cancel(){
        cancelFunction()
    }

    companion object {
        /**
         * Uses the default empty action, so cancel does nothing.
         */
        val completedToken = ServiceToken()
    }
}
