package app.analytics.deps

/** What an analytics component hands out to the app (AnalyticsComponent adds nothing to it); no member is read yet. */
interface AnalyticsDependency
