package settings

import app.activation2.OnboardingPreferences

/** The activation settings the switch page reads: whether the activation was completed. */
class SettingsStore(private val store: OnboardingPreferences) {
  fun isActivationCompleted(@Suppress("UNUSED_PARAMETER") continuation: Any?): Boolean =
    store.activationCompleted
}
