package com.norvonix.draughtlabpro

import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Runs the app as a device would, for the README's start command (surefire runs it only when asked
 * for by name): the stand-in backend, then the activity that answers the launcher intent, and a PNG
 * of the screen it shows (target/screen.png). With -Dlaunch.email=... -Dlaunch.password=... it signs
 * in on the login screen first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun launch() {
        Device.start()
        var shown = Device.launch()
        if (shown.isFinishing) shown = Device.follow()
        val email = System.getProperty("launch.email")
        if (email != null) {
            val root = shown.window.decorView
            Screen.field(root, shown.getString(R.string.login_placeholder_email)).text = email
            Screen.field(root, shown.getString(R.string.login_placeholder_password)).text =
                System.getProperty("launch.password")
            Screen.byText(root, shown.getString(R.string.account_login)).performClick()
            shown = Device.follow()
        }
        val settled = System.currentTimeMillis() + 3000
        Backend.await(20) { System.currentTimeMillis() > settled }
        Device.screenshot(shown, File("target/screen.png"))
        Backend.stop()
    }
}
