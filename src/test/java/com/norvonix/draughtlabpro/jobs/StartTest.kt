/*
 * Checks a start with no sign-in: launching the app opens the login activity. Filling in the email
 * and password and tapping Log in then opens the main activity, which must come to show Available
 * Panels.
 */
package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.activities.LoginActivity
import com.norvonix.draughtlabpro.activities.MainActivity
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun signedOutStartOpensLoginAndLoginOpensDashboard() {
        Device.start()
        Device.launch()

        // Device.follow is called after each step to take the activity that step started: first
        // the login screen, then the main one.
        val login = Device.follow()
        assertTrue(login is LoginActivity)
        val root = login.window.decorView
        Screen.field(root, "Email").text = "owner@harbourlane.test"
        Screen.field(root, "Password").text = "Owner#2026"
        Screen.byText(root, "Log in").performClick()

        val main = Device.follow()
        assertTrue(main is MainActivity)
        Backend.await { "Available Panels" in Screen.texts(main.window.decorView) }
    }
}
