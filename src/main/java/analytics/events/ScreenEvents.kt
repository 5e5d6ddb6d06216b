package analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import events.AnalyticsEventBuilder

/** The event of this screen under [prefix] (e.g. "screen" + "ui_screen_shown"), as AnalyticsEventBuilder builds it. */
fun AnalyticsScreen.toAnalyticsEvent(prefix: String, eventName: String): AnalyticsEvent =
    AnalyticsEventBuilder.build(this, prefix, eventName)
