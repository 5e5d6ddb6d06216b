package events

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen

/**
 * Builds a screen event: [eventName] with the screen's name and type stored under
 * "<prefix>_name" and "<prefix>_type" (the type only when the screen has one).
 */
object AnalyticsEventBuilder {

    @JvmStatic
    @JvmOverloads
    fun build(screen: AnalyticsScreen, prefix: String, eventName: String, schemaVersion: Int = 4): AnalyticsEvent {
        val event = AnalyticsEvent(eventName, schemaVersion)
        event.putString("${prefix}_name", screen.name)
        screen.type?.let { event.putString("${prefix}_type", it) }
        return event
    }

    @JvmStatic
    @JvmOverloads
    fun create(screen: AnalyticsScreen, prefix: String, eventName: String, schemaVersion: Int = 4) =
        build(screen, prefix, eventName, schemaVersion)

    @JvmStatic
    @JvmOverloads
    fun createEvent(screen: AnalyticsScreen, prefix: String, eventName: String, schemaVersion: Int = 4) =
        build(screen, prefix, eventName, schemaVersion)

    @JvmStatic
    @JvmOverloads
    fun screenEvent(screen: AnalyticsScreen, prefix: String, eventName: String, schemaVersion: Int = 4) =
        build(screen, prefix, eventName, schemaVersion)
}
