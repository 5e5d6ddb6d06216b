package session

/** What the assistant's tooltip presenter reports with (its settings and tracker): app.analytics.Analytics. */
typealias SessionTracker = app.analytics.Analytics
