package app.events

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import events.AnalyticsEventBuilder

/** An event of this screen, e.g. newEvent("screen", "ui_screen_shown") (AnalyticsEventBuilder.build). */
fun AnalyticsScreen.newEvent(category: String, name: String): AnalyticsEvent =
    AnalyticsEventBuilder.build(this, category, name)
