package yj

import analytics.AnalyticsTracker

/** The analytics the assistant's tools report to. */
class GarmeRiaAnalytics(val tracker: AnalyticsTracker)
