package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.Store

@RunWith(RobolectricTestRunner::class)
class DescribeJobsTest {
    private lateinit var store: Store
    private lateinit var main: Activity
    private val root get() = main.window.decorView

    @After
    fun stop() = Backend.stop()

    private fun start(email: String, password: String) {
        store = startDevice()
        main = Device.signIn(email, password)
        Backend.await { "Available Panels" in Screen.texts(root) }
    }

    /** The stand-in's port is shared with other test runs on this machine: wait until it is free. */
    private fun startDevice(): Store {
        val deadline = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return Device.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    private fun drawer(item: String) {
        val layout = Screen.all(root).filterIsInstance<DrawerLayout>().first()
        layout.openDrawer(GravityCompat.START, false)
        Backend.await { Screen.all(root).any { it.isShown && (it as? android.widget.TextView)?.text?.toString() == item } }
        click(item)
    }

    private fun click(text: String) {
        var v: View = Screen.byText(root, text)
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun waitFor(text: String) = Backend.await { text in Screen.texts(root) }

    @Test
    fun rateSpotTest() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        Backend.await(5) { false.also { println("SCREEN " + Screen.texts(root)) } }
    }
}
