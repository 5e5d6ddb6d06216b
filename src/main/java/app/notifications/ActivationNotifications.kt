package app.notifications

/**
 * Holds the app's one [ActivationNotificationsController]; ActivationNotificationsInitializer sets
 * it once at start.
 */
object ActivationNotifications {
    @JvmField
    var initialized = false

    @JvmField
    var instance: ActivationNotificationsController? = null
}
