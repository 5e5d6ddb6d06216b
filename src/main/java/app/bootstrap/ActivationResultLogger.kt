package app.bootstrap

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import android.app.Activity
import util.DeviceUtils

/**
 * The activation flow's result callback (ActivationConfig.onResult, set by AnalyticsInitializer):
 * when the flow ends, the keyboard now set as default is logged, as AnalyticsTracker logs it at
 * start.
 */
class ActivationResultLogger(private val analytics: AnalyticsBackend) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        DeviceUtils.defaultKeyboard(activity)?.let { defaultKeyboard ->
            analytics.logEvent(AnalyticsEvent("our_app_default_keyboard").apply {
                putString("name", defaultKeyboard)
            })
        }
    }
}
