package library

import app.keyboard.setup.AppComponent
import notification.NotificationSender

/** The app's shared services a worker reads outside injection: the local-notification sender. */
object AppLibrary {
    fun notificationSender(): NotificationSender = NotificationSender(AppComponent.Holder.instance.getContext())
}
