package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * updateClientConfig is private and runs only from init, so the config stays fixed for the
 * provider's whole lifetime.
 */
internal class ClientConfigProvider(
    private val preferences: SdkPreferences,
    private val rootCampaignId: String,
    private val localeDetector: LocaleDetector,
) {
    private var clientConfig: ClientConfig? = null

    fun getCampaignId(channelName: String): String {
        // A channel with no campaign ID of its own uses the root campaign ID.
        return requireClientConfig().campaignIds[channelName] ?: requireClientConfig().rootCampaignId
    }

    /** The current config; throws MochaSdkException when none is built. */
    fun load(): ClientConfig = requireClientConfig()

    val config: ClientConfig get() = requireClientConfig()

    /** Stores a config fetched by the sync and builds the current config from it. */
    fun updateClientConfig(apiClientConfig: ApiClientConfig) {
        preferences.clientConfig = apiClientConfig
        updateClientConfig()
    }

    fun requireClientConfig(): ClientConfig {
        return clientConfig ?: throw MochaSdkException("No client config defined")
    }

    /**
     * This must come after the clientConfig declaration, because initializers run in order and a
     * later "= null" would wipe the built config.
     */
    init {
        updateClientConfig()
    }

    private fun updateClientConfig() {
        val config = preferences.clientConfig
        // Reuses the stored locale, detecting and storing it when none is stored yet.
        var newLocale = localeDetector.preferences.userLocale.getValue()
        if (newLocale == null) {
            newLocale = localeDetector.detectLocale()
            localeDetector.preferences.userLocale.setValue(newLocale)
        }
        clientConfig =  ClientConfigBuilder.build(
            config,
            rootCampaignId,
            newLocale,
            preferences.channelOverride::getValue
        )
        timber.log.Timber.d("Client config updated (updateIntervalMinutes = ${clientConfig!!.syncConfig.updateIntervalMinutes})")
    }

}
