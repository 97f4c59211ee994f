/*
 * Feeds Firebase messages to the app's push service and checks what a device would see. Each fcm
 * call creates the service afresh through Robolectric, so every push or token goes to a new
 * service instance. panelPush builds a notification-style RemoteMessage whose Bundle carries the
 * tenant and panel ids. Tests read posted notifications from the NotificationManager shadow and
 * relaunch the app from a notification's saved content intent, or check the tokens and request log
 * in the server store.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.norvonix.draughtlabpro.services.FCMService
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountPushTest : AccountJobs() {
    /** The host's part: the push service the manifest registers, given what Firebase hands a device. */
    private fun fcm() = Robolectric.setupService(FCMService::class.java)

    /** A "panel available" push for this panel, as Firebase hands it to the device. */
    private fun panelPush(panel: String, name: String) = fcm().onMessageReceived(RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Panel ready")
        putString("gcm.n.body", "$name has started")
        putString("dlp.type", "panelAvailable")
        putString("dlp.tenantId", "t-harbour-a00001")
        putString("dlp.panelId", panel)
    }))

    @Test
    fun panelPushShowsANotificationWhoseTapOpensThePanel() {
        signIn("owner@harbourlane.test", "Owner#2026")
        panelPush("p-open", "Weekly QA Panel")

        val manager = Device.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Panel ready", shadowOf(shown).contentTitle.toString())

        // Launching the PendingIntent's saved intent plays the tap on the notification. main is
        // replaced so that root and the helpers follow the new activity.
        main = Device.launch(shadowOf(shown.contentIntent).savedIntent)
        awaitText("Weekly QA Panel")
    }

    @Test
    fun aSecondPanelPushOpensTheSecondPanel() {
        signIn("owner@harbourlane.test", "Owner#2026")
        panelPush("p-open", "Weekly QA Panel")
        // Two pushes for the same tenant leave a single notification, and its intent must now open
        // the second panel.
        panelPush("p-closed", "Last Week's Panel")

        val manager = Device.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        main = Device.launch(shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        awaitText("Last Week's Panel")
    }

    @Test
    fun newPushTokenIsSentToTheServerOnce() {
        signIn("owner@harbourlane.test", "Owner#2026")
        fcm().onNewToken("fcm-token-1")
        // The first token is stored against the owner's user id.
        Backend.await { store.notificationTokens("u-owner-b00001") == listOf("fcm-token-1") }
        // the app takes the server's answer, which is what it compares the next token with
        val answered = System.currentTimeMillis() + 1000
        Backend.await { System.currentTimeMillis() > answered }

        // Repeating the token must not send it again, while the new token replaces it. So exactly
        // two PUT requests reach the token endpoint, and the last one returns 200.
        fcm().onNewToken("fcm-token-1")
        fcm().onNewToken("fcm-token-2")
        Backend.await { store.notificationTokens("u-owner-b00001") == listOf("fcm-token-2") }
        assertEquals(2, store.requestLog.count { it.startsWith("PUT ") && "tokens/notification" in it })
        assertTrue(store.requestLog.last { "tokens/notification" in it }.endsWith(" 200"))
    }
}
