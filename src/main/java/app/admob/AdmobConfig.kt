/*
 * Holds ad settings: disabled by default, refreshing every 30 minutes.
 */
package app.admob

data class AdmobConfig(
    val enabled: Boolean = false,
    val adId: String = "ca-app-pub-0000000000000000/0000000000",
    val refreshFrequencyMinutes: Int = 30
)
