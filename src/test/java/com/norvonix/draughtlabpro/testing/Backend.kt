package com.norvonix.draughtlabpro.testing

import android.os.Looper
import com.norvonix.draughtlabpro.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import standin.server.Store

/**
 * The stand-in backend on the port the app's url_* settings name, started afresh for each test, and
 * a wait that lets the main looper deliver the app's network callbacks.
 */
object Backend {
    private var server: StandInServer? = null

    fun start(): Store {
        server?.stop()
        val app = RuntimeEnvironment.getApplication()
        val port = app.getString(R.string.url_api_hostname).substringAfter(':').toInt()
        return StandInServer.start(port).also { server = it }.store()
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
