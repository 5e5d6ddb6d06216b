package datacollection

import app.activation2.OnboardingPreferences
import app.datacollection.CollectDataCheck
import consent.ConsentChecker

/**
 * The consent screen is required while the "show_data_collect_screen" flag is set (the client
 * config sets it; an answer on the screen clears it).
 */
class DataCollector(private val preferences: OnboardingPreferences) : CollectDataCheck {

    override fun isRequired(continuation: Any?): Boolean = ConsentChecker(preferences).hasConsent(continuation)

    /** The consent screen stays open only while the question is still due. */
    fun isAllowed(continuation: Any?): Boolean = isRequired(continuation)
}
