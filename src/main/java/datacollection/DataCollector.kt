package datacollection

import app.activation2.OnboardingPreferences
import app.datacollection.CollectDataCheck
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import consent.ConsentChecker

/**
 * The consent screen is required while the "show_data_collect_screen" flag is set (the client
 * config sets it; an answer on the screen clears it).
 */
class DataCollector(private val preferences: OnboardingPreferences) : CollectDataCheck {

    override fun isRequired(continuation: Any?): Boolean = ConsentChecker(preferences).hasConsent(continuation)

    /** The consent screen stays open only while the question is still due. */
    fun isAllowed(continuation: Any?): Boolean = isRequired(continuation)

    /**
     * Whether a new client config makes the consent question due: it turns the above-keyboard
     * advert on and the question was not asked yet (the consent screen records that it asked).
     */
    fun shouldCollect(advertsConfig: ApiClientConfig.AdvertsConfig?): Boolean =
        advertsConfig?.nimbusAboveKb?.enabled == true &&
            !preferences.preferences.getBoolean("asked_about_data_collection", false)
}
