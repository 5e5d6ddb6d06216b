/*
 * Gives each search config value a typed key: each object below wraps a function that picks one
 * field out of a SearchConfig, and ClientConfig.getSetting applies it for a channel. Because the
 * class is sealed, these objects are the only keys, and the type parameter ties each key to the
 * type of the field it reads.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

/**
 * One value of the search config, read for a channel with [ClientConfig.getSetting]; null when no
 * config level sets it.
 */
internal sealed class SearchSetting<T>(val read: (SearchConfig) -> T?)

/**
 * Four minimum query lengths, one each for brands, products, suggestions and vibes.
 */
internal object BrandMinQueryLengthSetting : SearchSetting<Int>({ it.minBrandsSearchLength })
internal object ProductMinQueryLengthSetting : SearchSetting<Int>({ it.minProductsSearchLength })
internal object SuggestionMinQueryLengthSetting : SearchSetting<Int>({ it.minSuggestionsSearchLength })
internal object VibeMinQueryLengthSetting : SearchSetting<Int>({ it.minVibesSearchLength })
/**
 * Default-results configs for brands and products only.
 */
internal object BrandDefaultResultsSetting : SearchSetting<SearchConfig.DefaultResultsConfig>({ it.brandsDefaultConfig })
internal object ProductDefaultResultsSetting : SearchSetting<SearchConfig.DefaultResultsConfig>({ it.productsDefaultConfig })
/**
 * Score settings, read as the API's own score types.
 */
internal object BrandScoreSetting : SearchSetting<ApiBrandScore>({ it.brand })
internal object ProductScoreSetting : SearchSetting<ApiProductScore>({ it.product })
internal object MinThresholdsSetting : SearchSetting<SearchConfig.MinThresholds>({ it.minThresholds })
/**
 * Caps on how many suggestions and vibes are returned.
 */
internal object SuggestionLimitSetting : SearchSetting<Int>({ it.maxSuggestionsToReturn })
internal object VibeLimitSetting : SearchSetting<Int>({ it.maxVibesToReturn })

