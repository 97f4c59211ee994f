package com.norvonix.draughtlabpro.jobs

import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountDebugTest {
    @Test
    fun probe() {
        val store = Device.start()
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        Backend.await { store.requestLog.any { it.startsWith("GET /api/dashboard") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("PROBE log " + store.requestLog)
        println("PROBE dash " + Screen.texts(main.window.decorView))
        Device.screenshot(main, File("/tmp/ja-dash.png"))
        Screen.all(main.window.decorView).filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("PROBE drawer " + Screen.texts(main.window.decorView))
        Device.screenshot(main, File("/tmp/ja-drawer.png"))
        val h = main.findViewById<View>(com.mikepenz.materialdrawer.R.id.material_drawer_account_header)
        println("PROBE header $h ${h?.hasOnClickListeners()}")
        h.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("PROBE list " + Screen.texts(main.window.decorView))
        println("PROBE all " + Screen.all(main.window.decorView).mapNotNull { (it as? android.widget.TextView)?.let { t -> t.text.toString() + "/" + t.isShown } })
        Device.screenshot(main, File("/tmp/ja-list.png"))
        Backend.stop()
    }
}
