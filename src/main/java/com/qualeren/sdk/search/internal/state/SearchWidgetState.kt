package com.qualeren.sdk.search.internal.state

import com.qualeren.sdk.search.internal.SearchItem

/**
 * Immutable snapshot of the search widget. Every field has a default, so SearchWidgetState() gives
 * an empty state with nothing shown.
 */
internal data class SearchWidgetState(
    val searchText: String = "",
    val searchListHeaderEnabled: Boolean = false,
    val searchTerms: Set<String> = emptySet(),
    val showResults: Boolean = false,
    val resultsListItems: List<SearchItem> = emptyList(),
    val searchListEnabled: Boolean = false,
    val searchListQuickLinks: QuickLinksState = QuickLinksState(),
    val resultsListEnabled: Boolean = false,
    val displayRecentSearches: List<String> = emptyList(),
    val advertDisplay: AdsState = AdsState(),
) {
    /** The state under the names the widget renders it by. */
    val quickLinks: QuickLinksState get() = searchListQuickLinks
    val resultsVisible: Boolean get() = showResults
    val results: List<SearchItem> get() = resultsListItems
    val recentSearchesVisible: Boolean get() = resultsListEnabled
    val recentSearches: List<String> get() = displayRecentSearches
    val searchLabelVisible: Boolean get() = searchListHeaderEnabled
    val ads: AdsState get() = advertDisplay

    data class QuickLinksState(
        val quickLinks: List<SearchItem> = emptyList(),
        // Display mode of the quick links list
        val display: QuickLinksDisplay = QuickLinksDisplay.HIDDEN,
    ) {
        val items: List<SearchItem> get() = quickLinks

        /** The horizontal list is shown (its links are loaded) only as the footer. */
        val status: State
            get() = if (display == QuickLinksDisplay.FOOTER) State.INTERNET_CONNECTED else State.DATA_LOADING

        enum class State { INTERNET_CONNECTED, DATA_LOADING }
    }

    /**
     * Both flags default to false, so no ads show unless a flag is set.
     */
    data class AdsState(
        val displayAboveKeyboardAdvert: Boolean = false,
        val displayGoogleSponsoredLink: Boolean = false
    ) {
        /** The AdMob native ad (the Google sponsored link) is shown. */
        val nativeAdVisible: Boolean get() = displayGoogleSponsoredLink

        /** The Nimbus above-keyboard advert is shown. */
        val advertVisible: Boolean get() = displayAboveKeyboardAdvert
    }
}
