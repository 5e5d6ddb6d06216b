/*
 * Holds the analytics screen named livescore for shared use.
 */
package app.di3

import analytics.AnalyticsScreen

object LiveScoreDefaults {
    val feature = AnalyticsScreen(name = "livescore")
}
