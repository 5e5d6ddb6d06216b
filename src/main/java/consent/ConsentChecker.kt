package consent

import app.activation2.OnboardingPreferences

/**
 * Whether the data-collection question is still to be asked: set while the consent screen is due,
 * cleared once the user answered it (OnboardingPreferences.setDataCollectScreenShown(false)).
 */
class ConsentChecker(private val store: OnboardingPreferences) {
  fun hasConsent(@Suppress("UNUSED_PARAMETER") continuation: Any?): Boolean =
    store.preferences.getBoolean("show_data_collect_screen", false)
}
