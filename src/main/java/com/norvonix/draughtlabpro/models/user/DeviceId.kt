/*
 * Wraps a raw device id and exposes it with the fixed OS prefix in front.
 */
package com.norvonix.draughtlabpro.models.user

class DeviceId(private val deviceId: String) {
    companion object {
        private const val OS_ID = "android/"
    }

    val qualifiedDeviceId: String
        get() {
            return "$OS_ID$deviceId"
        }
}
