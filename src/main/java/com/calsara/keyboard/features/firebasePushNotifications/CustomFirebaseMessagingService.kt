/*
 * Posts a system notification for each incoming FCM message that carries a notification payload;
 * data-only messages are ignored. Tapping opens the "open-url-in-browser" data value in a browser
 * when it parses as an http or https URI, and NotificationTarget.activityClass otherwise. On
 * Android O and later the channel is created before posting. Every notification uses id 0.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notifications.NotificationTarget
import app.util.AppLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalbedor.keyboard.R

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification
        if (notification != null) {
            val data = message.data
            val intent: Intent

            // Anything thrown inside this block falls back to the in-app activity, including the
            // require failing for a missing or non-web scheme.
            intent = try {
                val uri = Uri.parse(data["open-url-in-browser"])
                val scheme = uri.scheme
                require(
                    scheme != null &&
                        (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true))
                )
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                ).addCategory(Intent.CATEGORY_BROWSABLE)
            } catch (e: Throwable) {
                Intent(this@CustomFirebaseMessagingService, NotificationTarget.activityClass)
            }

            // If the target activity is already in the task, the activities above it are closed
            // instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // ONE_SHOT lets the pending intent fire only once; IMMUTABLE stops the receiver from
            // changing the wrapped intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )

            val channelId = getString(R.string.firebase_push_notifications_default_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.mocha_push_notification_icon)

                .setColor(getColor(R.color.mocha_firebase_push_notifications_icon_color))
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // A fixed id of 0 makes each new notification replace the one already shown instead of
            // adding another.
            val countOfNotification = 0
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Remote Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // Creating a channel that already exists keeps the user's settings for it, so this
                // runs on every message.
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(countOfNotification, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        // The new token is only logged here; it is not sent anywhere.
        AppLog.logDebug("New Token: $token")
    }
}
