/*
 * Links Firebase Cloud Messaging to the server session and turns incoming push messages into
 * system notifications. One instance is created through companion init and fetched with invoke().
 * On creation it sets up the notification channel and observes the current user token. Whenever
 * the user token changes, or FCM reports a new token, sendNotificationToken posts the pair to the
 * server, unless it equals the last pair the server accepted. Messages with a notification section
 * become a high-priority notification that opens MainActivity with the message data.
 */
package com.norvonix.draughtlabpro.services

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.MainActivity
import com.norvonix.draughtlabpro.activities.NotificationLink
import com.norvonix.draughtlabpro.models.user.UserToken
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.SessionsRemoteServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quaveria.androidcommon.components.parcelable.putExtra

class PushNotificationService private constructor(private val application: Application) {

    // Private Properties
    private val remote = SessionsRemoteServer(application)
    /**
     * lastNotificationToken and lastUserToken hold the last pair the server accepted. They are
     * written only in onOk, so a failed send leaves them unchanged and a later trigger retries.
     */
    private var lastNotificationToken: String? = null
    private var lastUserToken: UserToken? = null

    init {
        // Create the default notification channel
        createDefaultNotificationChannel()

        // Observe changes to current user token
        SessionsService.currentUserTokenObservable.observeForever {
            // A null user token is ignored, so nothing is sent while no user is set.
            it?.let { userToken ->
                AnalyticsService.log(Log.INFO, TAG, "User token has changed")
                // The FCM token arrives asynchronously, and only a successful fetch leads to a
                // send.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    sendNotificationToken(userToken, token)
                }
            }
        }
    }

    // Public Functions
    fun onNewTokenReceived(notificationToken: String) {
        AnalyticsService.log(Log.INFO, TAG, "Notification token has changed")
        // With no current user the new token is not sent here; it goes out later when the user
        // token observer fires and fetches the FCM token.
        SessionsService.currentUserToken?.let {
            sendNotificationToken(it, notificationToken)
        }
    }

    fun onRemoteMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification section, such as data-only messages, are only logged.
        remoteMessage.notification?.let {
            val pendingIntent = createPendingIntent(remoteMessage)
            // Create the notification
            val channelId = application.getString(R.string.notifications_default_channel_id)
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = NotificationCompat.Builder(application, channelId).apply {
                priority = NotificationCompat.PRIORITY_HIGH
                color = ContextCompat.getColor(
                    application, R.color.colorWindowBackground
                )
                setSmallIcon(R.drawable.ic_notification_icon)
                setDefaults(NotificationCompat.DEFAULT_ALL)
                setAutoCancel(true)
                setContentTitle(it.title)
                setContentText(it.body)
                setContentIntent(pendingIntent)
                // setCategory is only called on Lollipop and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    setCategory(NotificationCompat.CATEGORY_ALARM)
            }
            // The fixed id 0 means each new notification replaces any earlier one still shown.
            notificationManager.notify(0, builder.build())
        } ?: AnalyticsService.log(Log.WARN, TAG, "Remote Message received without notification section")
    }

    fun createDefaultNotificationChannel() {
        // Notification channels exist only from Android O; below that the builder's priority
        // applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                application.getString(R.string.notifications_default_channel_id),
                application.getString(R.string.notifications_default_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = application.getString(R.string.notifications_default_channel_description)
                enableVibration(true)
                enableLights(true)
                setShowBadge(true)
            }
            // Creating a channel whose id already exists does not reset the importance the user
            // has chosen.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun notificationToken(notificationToken: String, listener: ServiceResult<Unit>): ServiceToken {
        // When a user is logged in, this returns the remote call's token. Otherwise it logs an
        // error and returns completedToken without ever calling the listener.
        SessionsService.currentUserToken?.let {
            return remote.notificationToken(notificationToken, it.refreshToken, listener)
        } ?: AnalyticsService.log(
            Log.ERROR, "SessionsService", "Call to SessionsService.notificationToken without user logged in"
        )
        return ServiceToken.completedToken
    }

    // Private Functions
    private fun sendNotificationToken(userToken: UserToken, token: String) {
        // Check if we need to resend the notification token to the server
        if (userToken.refreshToken != lastUserToken?.refreshToken || lastNotificationToken != token) {
            // Store notification token on our server associated with current user token
            AnalyticsService.log(
                Log.INFO, TAG, "Sending token to server"
            )
            remote.notificationToken(token, userToken.refreshToken, object:
                ServiceResult<Unit> {
                override fun onOk(result: Unit) {
                    lastNotificationToken = token
                    lastUserToken = userToken
                }

                override fun onError(error: Exception) {
                    // Do nothing
                }
            })
        }
    }

    private fun createPendingIntent(remoteMessage: RemoteMessage): PendingIntent {
        val intent = Intent(application, MainActivity::class.java)
        intent.putExtra(NotificationLink.BUNDLE_NOTIFICATION_DATA, remoteMessage.data)
        // CLEAR_TOP reuses an existing MainActivity and closes any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras become the newest message's data. FLAG_ONE_SHOT lets that intent be sent
        // only once.
        return PendingIntent.getActivity(
            application, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    // Singleton Implementation
    companion object {
        // Private Properties
        private var singleton: PushNotificationService? = null
        private const val TAG = "PushNotificationService"

        // Public Functions
        fun init(application: Application) {
            // A second init throws rather than replacing the instance, so the channel and user
            // token observer are set up once.
            singleton?.let {
                throw IllegalStateException(
                    "Illegal attempt to initialize $TAG more than once"
                )
            }
            singleton = PushNotificationService(application)
        }

        operator fun invoke(): PushNotificationService {
            // invoke lets callers write PushNotificationService() to get the instance; calling it
            // before init throws.
            return singleton ?: throw IllegalStateException(
                "$TAG must be initialized"
            )
        }
    }
}
