package com.norvonix.draughtlabpro.jobs

import android.content.DialogInterface
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountDebugTest {
    @Test
    fun probe() {
        while (true) { try { Device.start(); break } catch (e: java.net.BindException) { Thread.sleep(500) } }
        SessionsService().logout()
        Device.launch()
        val login = Device.follow()
        fun show(tag: String) = println("PROBE $tag " + ShadowDialog.getShownDialogs().map { it.isShowing to Screen.texts(it.window!!.decorView) })
        Screen.byText(login.window.decorView, "Need an account?").performClick(); Backend.await { true }
        show("1")
        (ShadowDialog.getShownDialogs().last { it.isShowing } as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Backend.await { true }
        show("2")
        println("PROBE started " + shadowOf(Device.app).nextStartedActivity + " / " + shadowOf(login).nextStartedActivity)
        Backend.stop()
    }
}
