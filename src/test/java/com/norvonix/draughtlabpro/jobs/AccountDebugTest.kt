package com.norvonix.draughtlabpro.jobs

import android.content.Intent
import android.net.Uri
import com.norvonix.draughtlabpro.testing.Device
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountDebugTest {
    @Test
    fun probe() {
        val pm = Device.app.packageManager
        for (u in listOf("http://127.0.0.1:8480/register?email=a&code=1", "http://127.0.0.1:8480/register", "http://127.0.0.1/register")) {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(u))
            println("PROBE $u -> ${pm.queryIntentActivities(i, 0)} / ${pm.resolveActivity(i, 0)} / ${pm.queryIntentActivities(Intent(i).setPackage(Device.app.packageName), 0)}")
        }
        val info = pm.getPackageInfo(Device.app.packageName, android.content.pm.PackageManager.GET_ACTIVITIES)
        println("PROBE acts ${info.activities.map { it.name }}")
    }
}
