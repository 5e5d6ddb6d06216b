package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.DefaultConfigs
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/**
 * defaultChannelOverride is called on every lookup, so changing the stored override takes effect
 * without building a new ClientConfig.
 */
internal class ClientConfig(
    val rootCampaignId: String,
    val campaignId: String,
    val syncConfig: ApiClientConfig.SyncConfig,
    val clientName: String,
    val campaignIds: Map<String, String>,
    val eventsConfig: ApiClientConfig.EventsConfig,
    val monetizeUrlFormat: String?,
    val searchUrlFormat: String?,
    val ikbSearchUrlFormat: String?,
    val advancedTracking: Boolean,
    val searchConfig: ApiClientConfig.SearchConfig?,
    val overrideSearchConfig: ApiClientConfig.SearchConfig?,
    val advertsConfig: ApiClientConfig.AdvertsConfig?,
    val defaultChannelOverride: () -> String?,
) {
    /** The search page template ("%suggestion%" placeholder) the search widget opens suggestions and recent searches with. */
    val recentSearchUrl: String?
        get() = searchUrlFormat

    /**
     * @return `true` if full text search is enabled on the [channel].
     */
    fun isEnabled(channel: SearchChannel): Boolean {
        // Each getter uses its fixed default only when no config level sets the value: search
        // enabled, at most 9 brands and at most 9 products.
        return select(channel) { ftsSearch } ?: true
    }

    /**
     * @return The maximum number of brands that should be returned by any query, on the [channel].
     */
    fun maxBrandsToReturn(channel: SearchChannel): Int {
        return select(channel) { maxBrandsToReturn } ?: 9
    }

    /**
     * @return The maximum number of products that should be returned by any query, on the [channel].
     */
    fun maxProductsToReturn(channel: SearchChannel): Int {
        return select(channel) { maxProductsToReturn } ?: 9
    }

    /**
     * @return The rank penalty config for the [channel], or the default one.
     */
    fun rankPenaltyConfig(channel: SearchChannel): ApiClientConfig.SearchConfig.RankPenaltyConfig {
        return select(channel) { rankPenaltyConfig }
            ?: DefaultConfigs.rankPenaltyConfig
    }

    /** The searchers' names for the lookups above and the search settings. */
    fun isFtsEnabled(channel: SearchChannel): Boolean = isEnabled(channel)
    fun maxBrands(channel: SearchChannel): Int = maxBrandsToReturn(channel)
    fun maxProducts(channel: SearchChannel): Int = maxProductsToReturn(channel)
    fun ftsConfig(channel: SearchChannel): ApiClientConfig.SearchConfig.RankPenaltyConfig = rankPenaltyConfig(channel)

    /** The [setting]'s value on [channel]: the override config first, then the base config. */
    fun <T> getSetting(channel: SearchChannel, setting: SearchSetting<T>): T? = select(channel) { setting.read(this) }

    fun <T> select(channel: SearchChannel, selector: ApiClientConfig.SearchConfig.() -> T?): T? {
        // Only the default channel can be redirected. An override name replaces its name, while
        // every other channel looks up its own name.
        return if (channel == SearchChannel.defaultChannel) {
            selectByName(defaultChannelOverride() ?: SearchChannel.defaultChannel.name, selector)
        }
        else {
            selectByName(channel.name, selector)
        }
    }

    // The override config wins over the base config; within each, the channel's own entry wins.
    private fun <T> selectByName(name: String, selector: ApiClientConfig.SearchConfig.() -> T?): T? {
        return overrideSearchConfig?.overrides?.get(name)?.selector()
            ?: overrideSearchConfig?.selector()
            ?: searchConfig?.overrides?.get(name)?.selector()
            ?: searchConfig?.selector()
    }

}
