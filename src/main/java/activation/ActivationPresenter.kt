/*
 * Groups the onboarding preferences, settings store, analytics backend and page navigator that the
 * activation fragments reach through their presenter.
 */
package activation

import analytics.AnalyticsBackend
import app.activation.ActivationLauncher
import app.activation2.ActivationPageNavigator
import app.activation2.OnboardingPreferences
import settings.SettingsStore

class ActivationPresenter(
    val store: OnboardingPreferences,
    val settings: SettingsStore,
    val analytics: AnalyticsBackend,
    activationLauncher: ActivationLauncher,
    val navigator: ActivationPageNavigator)
