/*
 * Notification target naming the tenant and the panel to open.
 */
package com.norvonix.draughtlabpro.activities

data class PanelNotificationLink(override val tenantId: String, val panelId: String): NotificationLink()
