/*
 * Supplies a per-installation device id. The first call writes a new GUID to a file in the app's
 * files directory, and every later lookup reads that id back. Access is synchronized, and after a
 * success the in-memory copy means the file is read at most once per process.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import com.norvonix.draughtlabpro.models.user.DeviceId
import com.quaveria.androidcommon.components.utility.GuidHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

object DeviceService {
    /**
     * Removing this file from filesDir makes the next process create a fresh id.
     */
    private const val INSTALLATION_FILE = "INSTALLATION"
    private var deviceId: DeviceId? = null

    @Synchronized
    fun getDeviceId(context: Context): DeviceId? {
        if (deviceId == null) {
            val installation = File(context.filesDir, INSTALLATION_FILE)
            try {
                if (!installation.exists()) writeInstallationFile(installation)
                val id = readInstallationFile(installation)
                deviceId = DeviceId(GuidHelper.formatGuid(id))
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        return deviceId
    }

    @Throws(IOException::class)
    private fun readInstallationFile(installation: File): String {
        val f = RandomAccessFile(installation, "r")
        // Reads the whole file, and the conversion to Int assumes it is far below 2 GB, which a
        // single GUID is.
        val bytes = ByteArray(f.length().toInt())
        f.readFully(bytes)
        f.close()
        // Uses the default charset, matching the toByteArray call in writeInstallationFile.
        return String(bytes)
    }

    @Throws(IOException::class)
    private fun writeInstallationFile(installation: File) {
        val out = FileOutputStream(installation)
        val id = GuidHelper.newGuid()
        try {
            out.use { it.write(id.toByteArray()) }
        } catch (e: IOException) {
            // Removes a partly written file, so the next call generates a new id instead of
            // reading a broken one.
            installation.delete()
            throw e
        }
    }
}
