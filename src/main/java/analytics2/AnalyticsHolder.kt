package analytics2

import analytics.AnalyticsBackend
import screen.ScreenInfo

class AnalyticsHolder(val analytics: AnalyticsBackend) {
    /** The same backend under the name the ad loader's callback reads. */
    @JvmField
    val tracker: AnalyticsBackend = analytics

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
