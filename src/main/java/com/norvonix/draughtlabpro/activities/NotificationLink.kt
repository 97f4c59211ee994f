/*
 * Builds a typed link from a notification-opening intent, accepting either a string map under
 * NotificationData or flat dlp.* extras, then maps dlp.type to a sealed subclass.
 */
package com.norvonix.draughtlabpro.activities

import android.content.Intent
import com.quaveria.androidcommon.components.parcelable.getStringMapExtra

sealed class NotificationLink {
    abstract val tenantId: String

    companion object {
        const val BUNDLE_NOTIFICATION_DATA = "NotificationData"

        fun processIntent(intent: Intent): NotificationLink? {
            // The bundled map wins when both forms are present; if it reads back null, the result
            // is null and the flat extras are not tried.
            val map: Map<String, String> = if (intent.hasExtra(BUNDLE_NOTIFICATION_DATA)) {
                intent.getStringMapExtra(BUNDLE_NOTIFICATION_DATA)?.toMap() ?: return null
            } else if (intent.hasExtra("dlp.type")) {
                hashMapOf<String, String>().apply {
                    put("dlp.type", intent.getStringExtra("dlp.type") ?: "")
                    put("dlp.tenantId", intent.getStringExtra("dlp.tenantId") ?: "")
                    put("dlp.panelId", intent.getStringExtra("dlp.panelId") ?: "")
                }
            } else {
                return null
            }

            return map.toNotificationLink()
        }

        private fun Map<String, String>.toNotificationLink(): NotificationLink? {
            // Only panelAvailable is recognised; any other or missing type gives null, and missing
            // ids become empty strings.
            return when (this["dlp.type"]) {
                "panelAvailable" -> PanelNotificationLink(
                    tenantId = this["dlp.tenantId"] ?: "",
                    panelId = this["dlp.panelId"] ?: ""
                )

                else -> null
            }
        }
    }
}
