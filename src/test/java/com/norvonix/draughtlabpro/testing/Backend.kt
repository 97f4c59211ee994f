package com.norvonix.draughtlabpro.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.Store

/**
 * The stand-in backend on the port the app's url_* settings name, started afresh for each test, and
 * a wait that lets the main looper deliver the app's network callbacks.
 */
object Backend {
    private const val PORT = 8480
    private var server: StandInServer? = null

    fun start(): Store {
        server?.stop()
        return StandInServer.start(PORT).also { server = it }.store()
    }

    fun stop() {
        server?.stop()
        server = null
    }

    fun await(seconds: Long = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
