/*
 * Merges a server client config, and the override picked for the user's locale, into one
 * ClientConfig. For most settings the override's value wins over the base config's, which in turn
 * wins over a built-in default where one exists. searchConfig and overrideSearchConfig are passed
 * through separately instead. Campaign IDs are layered the same way on top of the root campaign
 * ID, which sits under the "main" key.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.DefaultEventsConfig
import com.qualeren.sdk.internal.DefaultSyncConfig
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object ClientConfigBuilder {
    fun build(
        apiClientConfig: ApiClientConfig?,
        rootCampaignId: String,
        locale: String?,
        defaultChannelOverride: () -> String?
    ): ClientConfig {
        // Yields null when there is no config, no overrides, or no override key matches. Example:
        // locale "en_GB" with overrides keyed "en_US" and "fr_FR" has no exact match, so the first
        // key whose LocaleSuffixParser language part equals that of "en_GB" is chosen.
        val overrideId = apiClientConfig?.overrides
            ?.let { overrides ->
                val overrideLocales = overrides.keys.toList()
                // Exact locale match first, then any override sharing the same language part.
                val preferred = if (locale in overrideLocales) {
                    locale
                } else {
                    LocaleSuffixParser.languagePart(locale)?.let { languagePart ->
                        overrideLocales.firstOrNull {
                            languagePart == LocaleSuffixParser.languagePart(it)
                        }
                    }
                }
                preferred?.let { overrides[it] }
            }
        val stats = run {
            // Insertion order puts "main" first, and each later putAll replaces equal keys. So an
            // override's campaign ID beats the base config's, which beats rootCampaignId.
            val result = LinkedHashMap<String, String>()
            result["main"] = rootCampaignId
            val apiClientStats = apiClientConfig?.campaignIds
            if (apiClientStats != null) {
                result.putAll(apiClientStats)
            }
            val apiOverrideStats = overrideId?.campaignIds
            if (apiOverrideStats != null) {
                result.putAll(apiOverrideStats)
            }
            result.toMap()

        }
        val syncConfig = overrideId?.syncConfig
            ?: apiClientConfig?.syncConfig
            ?: DefaultSyncConfig.syncConfig
        val campaignId = stats["main"] ?: rootCampaignId
        return ClientConfig(
            rootCampaignId = rootCampaignId,
            campaignIds = stats,
            campaignId = campaignId,
            clientName = apiClientConfig?.clientName ?: "",
            syncConfig = syncConfig,
            searchConfig = apiClientConfig?.searchConfig,
            overrideSearchConfig = overrideId?.searchConfig,
            advertsConfig = overrideId?.advertsConfig ?: apiClientConfig?.advertsConfig,
            eventsConfig = overrideId?.eventsConfig ?: apiClientConfig?.eventsConfig ?: DefaultEventsConfig.eventsConfig,
            monetizeUrlFormat = overrideId?.monetizeUrlFormat ?: apiClientConfig?.monetizeUrlFormat,
            searchUrlFormat = overrideId?.searchUrlFormat ?: apiClientConfig?.searchUrlFormat,
            ikbSearchUrlFormat = overrideId?.ikbSearchUrlFormat ?: apiClientConfig?.ikbSearchUrlFormat,
            advancedTracking = apiClientConfig?.advancedTracking ?: false,
            defaultChannelOverride = defaultChannelOverride,
        )
    }
}
