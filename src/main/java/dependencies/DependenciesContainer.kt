package dependencies

import analytics.AnalyticsTracker
import analytics.KeyboardAnalytics
import injection.KeyboardSdkComponent

/**
 * The keyboard's app-wide objects: the SDK side ([sdkComponentImpl]), the hider, the theme manager
 * and the tracker whose events go to the SDK side's analytics.
 */
class DependenciesContainer(val sdkComponentImpl: KeyboardSdkComponent) {
    private val keyboardHider = KeyboardHider()
    private val themeManager = ThemeManager()
    private val analyticsTracker = KeyboardAnalytics(sdkComponentImpl::logEvent)

    fun keyboardHider(): KeyboardHider = keyboardHider

    fun themeManager(): ThemeManager = themeManager

    fun analyticsTracker(): AnalyticsTracker = analyticsTracker
}
