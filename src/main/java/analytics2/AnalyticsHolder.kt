package analytics2

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import screen.ScreenInfo

class AnalyticsHolder(val analytics: AnalyticsBackend) {
    /** The same backend under the name the ad loader's callback reads. */
    @JvmField
    val tracker: AnalyticsBackend = analytics

    /** Reports a screen shown; [extra] (the number of ads for the ad strip) goes with it. */
    fun screenShown(screen: AnalyticsScreen, extra: String?) {
        val event = AnalyticsEvent.EventFactory.screenShown(screen)
        extra?.let { event.putString("extra", it) }
        analytics.logEvent(event)
    }

    companion object {
        /** The name an ad is reported under: its headline. */
        @JvmStatic
        fun adName(ad: com.google.android.gms.ads.nativead.NativeAd): String = ad.headline.orEmpty()

        fun resolveName(info: ScreenInfo): String {
            // A null or empty primary name falls back to the secondary name.
            return info.primaryName().orEmpty().ifEmpty {
                info.secondaryName().orEmpty()
            }
        }
    }
}
