package com.norvonix.draughtlabpro.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.provider.FirebaseInitProvider
import com.norvonix.draughtlabpro.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Store
import java.io.File

/**
 * The host's part of running the app as a device would: the stand-in backend, the manifest's
 * providers at process start, activities started from the intents the app sends, and screenshots.
 */
object Device {
    val app get() = RuntimeEnvironment.getApplication()

    val launcherIntent: Intent
        get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the backend and the process-start providers; the Application has already run. */
    fun start(): Store {
        val store = Backend.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        return store
    }

    /**
     * Starts the activity that answers the intent, as the system would: one that finishes in onCreate
     * goes straight to destroyed, never resumed.
     */
    fun launch(intent: Intent = launcherIntent): Activity {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).create()
        return if (controller.get().isFinishing) controller.destroy().get()
        else controller.start().postCreate(null).resume().visible().get()
    }

    /** Starts the activity the app asked for last, waiting for the request. */
    fun follow(): Activity {
        var next: Intent? = null
        Backend.await { next = shadowOf(app).nextStartedActivity; next != null }
        return launch(next!!)
    }

    /** From the launcher: the login screen, signed in with these credentials; returns the screen it opens. */
    fun signIn(email: String, password: String): Activity {
        var shown = launch()
        if (shown.isFinishing) shown = follow()
        val root = shown.window.decorView
        Screen.field(root, shown.getString(R.string.login_placeholder_email)).text = email
        Screen.field(root, shown.getString(R.string.login_placeholder_password)).text = password
        Screen.byText(root, shown.getString(R.string.account_login)).performClick()
        return follow()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
