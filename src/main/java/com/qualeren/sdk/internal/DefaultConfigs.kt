package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

internal object DefaultConfigs {
    val brandScore = ApiBrandScore(
        popularity = 10.0,
        widget = 1.0,
        followers = 15.0,
        pendingFollowers = 5.0,
        inAppOffer = 1.0,
        restriction = 1.0
    )
    val productScore = ApiProductScore(
        noBrand = 10.0,
        noTrackableId = 15.0,
        pendingUnlocks = 1.0,
    )
    /**
     * Positional: only the third threshold is set, to 3, and the other three stay null.
     */
    val minThresholds = ApiClientConfig.SearchConfig.MinThresholds(
        null,
        null,
        3,
        null
    )
    /**
     * All three penalty parameters are identical: weight 1.0 with threshold 1000.
     */
    val rankPenaltyConfig = ApiClientConfig.SearchConfig.RankPenaltyConfig(
        initialWeight = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            threshold = 1000
        ),
        clickWeight = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            threshold = 1000
        ),
        viewWeight = ApiClientConfig.SearchConfig.RankPenaltyConfig.RankPenaltyParameters(
            weight = 1.0,
            threshold = 1000
        )
    )
    val defaultResults = ApiClientConfig.SearchConfig.DefaultResultsConfig(
        parseUrlParams = false,
        showOriginalQuery = false
    )
    /**
     * Built with the same values as defaultResults, but as a separate instance.
     */
    val fallbackResults = ApiClientConfig.SearchConfig.DefaultResultsConfig(
        parseUrlParams = false,
        showOriginalQuery = false
    )
}
