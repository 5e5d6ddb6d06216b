package analytics2

import analytics.AnalyticsBackend
import screen.ScreenInfo

class AnalyticsHolder(val analytics: AnalyticsBackend) {
    companion object {
        fun resolveName(info: ScreenInfo): String {
            // A null or empty primary name falls back to the secondary name.
            return info.primaryName().orEmpty().ifEmpty {
                info.secondaryName().orEmpty()
            }
        }
    }
}
