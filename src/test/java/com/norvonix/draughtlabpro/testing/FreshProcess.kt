package com.norvonix.draughtlabpro.testing

import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.services.DashboardService
import com.norvonix.draughtlabpro.services.DeviceService
import com.norvonix.draughtlabpro.services.PushNotificationService
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.server.net.RemoteRequestQueue
import com.norvonix.draughtlabpro.services.repository.AppDatabase
import com.norvonix.draughtlabpro.services.repository.AppUserDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.lang.reflect.Modifier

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
        clear(RemoteRequestQueue::class.java, "requestQueue")
        clear(AppUserDatabase::class.java, "database")
        (field(AppDatabase::class.java, "databases").get(null) as MutableMap<*, *>).clear()
        listOf("_currentUserTokenObservable", "_currentUserObservable", "_currentTenantObservable")
            .forEach { replace(SessionsService::class.java, it, MutableLiveData<Any?>()) }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    private fun clear(type: Class<*>, name: String) = field(type, name).set(null, null)

    /** A static final field: its value is swapped in place, as the JVM starts a class afresh. */
    private fun replace(type: Class<*>, name: String, value: Any) {
        val f = field(type, name)
        check(Modifier.isStatic(f.modifiers))
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value)
    }
}
