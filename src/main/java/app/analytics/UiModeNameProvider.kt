package app.analytics

import android.content.res.Configuration

/** The device's appearance when the app was installed: "dark" or "light". */
internal class UiModeNameProvider(private val helper: AnalyticsHelper) {
    fun getUiModeName(): String =
        when (helper.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            else -> "light"
        }
}
