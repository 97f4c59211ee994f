package com.norvonix.draughtlabpro.services.remote.server.net

import android.content.Context
import android.os.Build

/**
 * The User-Agent header every request sends: app name and version, then the OS and device, set up
 * once by the Application.
 */
object UserAgent {
    private var userAgent = "NorvoNix"

    fun init(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        userAgent = "NorvoNix/${info.versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }

    fun getUserAgentString(): String = userAgent
}
