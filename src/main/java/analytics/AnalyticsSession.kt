package analytics

/** What the assistant's tooltip screen reports with (its storage and tracker): app.analytics.Analytics. */
typealias AnalyticsSession = app.analytics.Analytics
