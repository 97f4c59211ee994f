package com.norvonix.draughtlabpro.jobs

import android.content.Intent
import com.norvonix.draughtlabpro.activities.LoginActivity
import com.norvonix.draughtlabpro.activities.MainActivity
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = Backend.stop()

    @Test
    fun signedOutStartOpensLoginAndLoginOpensDashboard() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.norvonix.draughtlabpro.firebaseinitprovider")
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val toLogin = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val root = login.window.decorView
        Screen.field(root, "Email").text = "owner@harbourlane.test"
        Screen.field(root, "Password").text = "Owner#2026"
        Screen.byText(root, "Log in").performClick()
        var next: Intent? = null
        Backend.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Backend.await { Screen.texts(main.window.decorView).isNotEmpty() }
        println(Screen.texts(main.window.decorView))
    }
}
