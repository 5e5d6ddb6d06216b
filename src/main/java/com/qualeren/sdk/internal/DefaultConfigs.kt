/*
 * Supplies fixed fallback search settings as singletons: field weights for brand and product
 * scoring, unset minimum thresholds, identical rank penalty parameters for three result kinds, and
 * both supplement flags turned off.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

internal object DefaultConfigs {
    /**
     * Brand fields are weighted with rootDomain highest at 15, then title at 10, searchTerms at 5,
     * and 1 for the rest.
     */
    val brandScore = ApiBrandScore(
        title = 10.0,
        description = 1.0,
        rootDomain = 15.0,
        searchTerms = 5.0,
        hashtags = 1.0,
        keywords = 1.0
    )
    /**
     * Uses the same rootDomain and keywords weights as brands, with name at 10 in the place of
     * title.
     */
    val productScore = ApiProductScore(
        name = 10.0,
        rootDomain = 15.0,
        keywords = 1.0,
    )
    /**
     * Positional: neither threshold is set.
     */
    val minThresholds = ApiClientConfig.SearchConfig.MinThresholds(
        null,
        null
    )
    /**
     * Brands, products and vibes get the same weight and skew, so by default the three kinds are
     * configured alike.
     */
    val rankPenaltyConfig = ApiClientConfig.SearchConfig.RankPenaltyConfig(
        brands = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            skew = 1000
        ),
        products = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            skew = 1000
        ),
        vibes = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            skew = 1000
        )
    )
    /**
     * Both flags are off, and fallbackResults below has the same values as a separate object.
     */
    val defaultResults = ApiClientConfig.SearchConfig.DefaultResultsConfig(
        supplementNoResults = false,
        supplementResults = false
    )
    val fallbackResults = ApiClientConfig.SearchConfig.DefaultResultsConfig(
        supplementNoResults = false,
        supplementResults = false
    )

    // The searchers' names: brands top up by defaultResults, products by fallbackResults.
    val brandDefaultResults get() = defaultResults
    val productDefaultResults get() = fallbackResults
}
