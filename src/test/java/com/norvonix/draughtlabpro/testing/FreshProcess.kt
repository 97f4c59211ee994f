package com.norvonix.draughtlabpro.testing

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import com.android.volley.RequestQueue
import com.norvonix.draughtlabpro.services.DashboardService
import com.norvonix.draughtlabpro.services.DeviceService
import com.norvonix.draughtlabpro.services.PushNotificationService
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.server.net.RemoteRequestQueue
import com.norvonix.draughtlabpro.services.repository.AppDatabase
import com.norvonix.draughtlabpro.services.repository.AppUserDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric runs the tests of a class in one class loader, so before each test's Application is
 * created this clears what the app keeps for its process lifetime, as a new process on a device
 * would have it.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        clear(PushNotificationService::class.java, "singleton")
        clear(DashboardService::class.java, "cacheRecord")
        clear(DeviceService::class.java, "deviceId")
        // the last test's requests: a process that has ended delivers none of their answers (a late
        // error would otherwise show its snackbar while this test's application is being made)
        if (used(RemoteRequestQueue::class.java)) (field(RemoteRequestQueue::class.java, "requestQueue").get(null) as RequestQueue?)?.apply { cancelAll { true }; stop() }
        clear(RemoteRequestQueue::class.java, "requestQueue")
        clear(AppUserDatabase::class.java, "database")
        // the receivers the last test's activities registered
        clear(androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java, "mInstance")
        // the last test's snackbar, which would hold back this test's until it is dismissed
        clear(Class.forName("com.google.android.material.snackbar.SnackbarManager", false, javaClass.classLoader), "snackbarManager")
        // the file provider's roots, built from the last test's data directory
        if (used(androidx.core.content.FileProvider::class.java)) (field(androidx.core.content.FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        if (used(AppDatabase::class.java)) (field(AppDatabase::class.java, "databases").get(null) as MutableMap<*, *>).clear()
        if (used(SessionsService::class.java)) {
            listOf("_currentUserTokenObservable", "_currentUserObservable", "_currentTenantObservable")
                .forEach { renew(field(SessionsService::class.java, it).get(null) as LiveData<*>) }
        }
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** A class the app has not used yet holds no state, and is left for the app to start. */
    @Suppress("DEPRECATION")
    private fun used(type: Class<*>) = !unsafe.shouldBeInitialized(type)

    private fun clear(type: Class<*>, name: String) {
        if (used(type)) field(type, name).set(null, null)
    }

    /** A LiveData the app holds for its lifetime: back to its state when made, with no value and no observers. */
    private fun renew(data: LiveData<*>) {
        val type = LiveData::class.java
        field(type, "mData").set(data, field(type, "NOT_SET").get(null))
        field(type, "mPendingData").set(data, field(type, "NOT_SET").get(null))
        field(type, "mVersion").setInt(data, field(type, "START_VERSION").getInt(null))
        field(type, "mObservers").set(data, SafeIterableMap<Any, Any>())
        field(type, "mActiveCount").setInt(data, 0)
    }
}
