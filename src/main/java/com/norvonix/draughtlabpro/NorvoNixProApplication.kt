/*
 * Runs one-time process startup: it detects emulator hardware, then initializes analytics,
 * time-zone data for the date library, the icon font library and the app's own service singletons,
 * in the order listed.
 */
package com.norvonix.draughtlabpro

import android.os.Build
import androidx.multidex.MultiDexApplication
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.norvonix.draughtlabpro.services.PushNotificationService
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.server.net.UserAgent
import com.jakewharton.threetenabp.AndroidThreeTen
import com.mikepenz.iconics.Iconics
import com.mikepenz.linearicons_typeface_library.Linearicons

class NorvoNixProApplication : MultiDexApplication() {
    /**
     * A hardware name containing "ranchu" counts as an emulator, and the flag goes only to
     * analytics.
     */
    override fun onCreate() {
        super.onCreate()

        /* check if running on emulator */

        val isEmulator = Build.HARDWARE.contains("ranchu")

        /* analytics service setup */

        AnalyticsService.init(this, isEmulator)

        /* app services setup */

        AndroidThreeTen.init(this)
        Iconics.init(applicationContext)
        Iconics.registerFont(Linearicons())

        /* setup */

        UserAgent.init(this)
        // UserAgent is set up before the sessions, flavor map and push notification services.
        SessionsService.init(this)
        FlavorMapService.init(this)
        PushNotificationService.init(this)
    }
}
