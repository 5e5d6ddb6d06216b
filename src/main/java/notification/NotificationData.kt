package notification

import android.content.Intent
import android.graphics.Bitmap

/** One notification the app posts: its texts, optional picture, the screen it opens and its id. */
data class NotificationData(
  val title: String,
  val description: String? = null,
  val bitmap: Bitmap? = null,
  val intent: Intent,
  val notificationId: Int,
)

/** The activation reminders are plain notifications whose body is [text]. */
typealias ActivationNotification = NotificationData

@Suppress("FunctionName")
fun ActivationNotification(title: String, text: String, intent: Intent, notificationId: Int): ActivationNotification =
  NotificationData(title = title, description = text, intent = intent, notificationId = notificationId)
