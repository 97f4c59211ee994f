/*
 * Receives Firebase Cloud Messaging callbacks and forwards each new token and each incoming
 * message to a newly created PushNotificationService.
 */
package com.norvonix.draughtlabpro.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        PushNotificationService().onNewTokenReceived(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushNotificationService().onRemoteMessageReceived(remoteMessage)
    }
}
