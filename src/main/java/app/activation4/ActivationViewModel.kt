/*
 * Decides which activation page follows the splash screen, based on keyboard and consent checks.
 * It also logs button taps for the first screen through the shared analytics backend.
 */
package app.activation4

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import app.activation2.ActivationPageNavigator
import app.activation2.KeyboardEnabledChecker
import app.activation.benefits.PageOneFragment
import consent.ConsentChecker
import app.storage.CloseUtils

class ActivationViewModel(
    context: Context,
    private val config: KeyboardEnabledChecker,
    private val navigator: ActivationPageNavigator,
    val analytics: AnalyticsBackend,
    private val consent: ConsentChecker,
) {

    var listener: ScreenCallback? = null
    val preferences = CloseUtils.defaultPreferences(context)

    fun showNextScreen() {
        val navigator = navigator
        val needsKeyboardSetup = !config.verifyKeyboardEnabled()
        // The checks are read again in each branch. With the keyboard neither verified nor
        // enabled, page one replaces the current fragment unless the navigator is at index 3. With
        // it enabled but consent missing, step three is shown. With it verified but not enabled
        // and consent given, step two is shown.
        if ((needsKeyboardSetup && !config.isInputMethodEnabled()) || !consent.hasConsent(null)) {
            if (config.isInputMethodEnabled()) {
                navigator.showStepThree()
            } else if (config.verifyKeyboardEnabled()) {
                navigator.showStepFour()
            } else if (navigator.currentPageIndex() != 3) {
                navigator.replaceFragment(PageOneFragment())
            }
        } else {
            navigator.showStepTwo()
        }
    }

    fun trackEvent(type: String) {
        analytics.logEvent(
            AnalyticsEvent.EventFactory.buttonTapped(type, AnalyticsScreen.FIRST_SCREEN)
        )
    }
}
