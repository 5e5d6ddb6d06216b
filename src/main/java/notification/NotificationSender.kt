/*
 * Posts a NotificationData as a system notification. send makes sure the channel exists, wraps the
 * data's intent in a pending intent keyed by the notification id, then builds and posts the
 * notification under that same id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalbedor.keyboard.R
import javax.inject.Inject

/**
 * Posts the app's local notifications on one channel; a notification replaces the one posted
 * before under the same id.
 */
class NotificationSender @Inject constructor(private val context: Context) {

  fun send(notification: NotificationData) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Notification channels exist only from Android 8 (API 26); on older versions
    // NotificationCompat ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(
        NotificationChannel(CHANNEL_ID, context.getString(R.string.mocha_activation_notification_channel),
          NotificationManager.IMPORTANCE_DEFAULT)
      )
    }
    // The notification id is also the request code, so each id gets its own pending intent, and
    // FLAG_UPDATE_CURRENT refreshes its extras when that id is sent again.
    val contentIntent = PendingIntent.getActivity(
      context, notification.notificationId, notification.intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
      .setSmallIcon(R.drawable.mocha_activation_logo)
      .setContentTitle(notification.title)
      .setContentText(notification.description)
      .setLargeIcon(notification.bitmap)
      .setContentIntent(contentIntent)
      .setAutoCancel(true)
    // Tapping opens the intent and, through setAutoCancel, removes the notification.
    manager.notify(notification.notificationId, builder.build())
  }

  companion object {
    const val CHANNEL_ID = "mocha_notifications"
  }
}
