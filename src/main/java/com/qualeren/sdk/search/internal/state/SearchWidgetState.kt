package com.qualeren.sdk.search.internal.state

import com.qualeren.sdk.search.internal.SearchItem

/**
 * Immutable snapshot of the search widget. Every field has a default, so SearchWidgetState() gives
 * an empty state with nothing shown.
 */
internal data class SearchWidgetState(
    val searchText: String = "",
    val showTitle: Boolean = false,
    val searchKeywords: Set<String> = emptySet(),
    val showResults: Boolean = false,
    val searchListResults: List<SearchItem> = emptyList(),
    val capListToVisibleArea: Boolean = false,
    val searchListQuickLinks: QuickLinksState = QuickLinksState(),
    val displayRecentSearches: Boolean = false,
    val recentSearches: List<String> = emptyList(),
    val adsState: AdsState = AdsState(),
) {
    data class QuickLinksState(
        val items: List<SearchItem> = emptyList(),
        // Display mode of the quick links list
        val display: Int = 1,
    )

    /**
     * Both flags default to false, so no ads show unless a flag is set.
     */
    data class AdsState(
        val showNimbusAds: Boolean = false,
        val showAdmobAds: Boolean = false
    )
}
