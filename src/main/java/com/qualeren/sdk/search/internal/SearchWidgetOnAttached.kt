/*
 * Turns one batch of raw search data into a new SearchWidgetState and publishes it on the
 * controller's uiState. Because invoke runs inside with(controller), stateMapper, viewModel and
 * uiState all resolve against the controller. It merges suggestions with the typed text, picks an
 * advert mode and builds the state. It may wait briefly, then compares against the previous state
 * to fire shown-analytics, and finally assigns the new state.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.events.SdkQuickLinksShownEvent
import com.qualeren.sdk.events.SdkResultsShownEvent
import com.qualeren.sdk.search.internal.state.QuickLinksDisplay.FOOTER
import com.qualeren.sdk.search.internal.state.QuickLinksDisplay.HIDDEN
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import kotlinx.coroutines.delay
import sdk.sdkInstance
import kotlin.time.Duration.Companion.milliseconds

internal class SearchWidgetOnAttached(
    private val controller: SearchWidgetController,
) {
    /**
     * Destructuring is positional, so it follows the order of RawData's first three components,
     * not these local names.
     */
    suspend operator fun invoke(rawData: SearchWidgetController.RawData) = with(controller) {
        val (quickLinks, searchResults, recentSearches) = rawData

        // Holds the typed text as a Suggestion only when it is non-blank and not already among the
        // results; otherwise the list is empty. For example, with text "shoes" and results already
        // containing Suggestion("shoes"), the list is empty.
        var remainingSearchTerms = listOfNotNull(
            searchResults.search.text
                .takeUnless(String::isBlank)
                ?.let(::Suggestion)
                ?.takeUnless(searchResults.results::contains),
        )

        val boldedSuggestions = searchResults.results
            .filterIsInstance<Suggestion>()
            .plus(remainingSearchTerms)

        // Non-suggestion results come first and all suggestions after them. For example, results
        // [A, S1] with typed text "x" give [A, S1, Suggestion("x")] before conversion.
        val resultItems = searchResults.results
            .filterNot { it is Suggestion }
            .plus(boldedSuggestions)
            .toResultItems(searchResults)
            .toMutableList()
            .apply {
                // indexOfLast yields -1 when no suggestion item exists, and the check below then
                // adds no separator.
                val indexOfLastBoldedSuggestion = indexOfLast {
                    it is SearchItem.ResultItem && it.result is Suggestion
                }

                // Put a separator after the last suggestion unless it ends the list
                if (indexOfLastBoldedSuggestion != -1 && lastIndex != indexOfLastBoldedSuggestion) {
                    add(indexOfLastBoldedSuggestion + 1, SearchItem.EmptyItem)
                }
            }

        // NIMBUS takes priority over ADMOB, a failure flag in rawData drops to the next option,
        // and NONE is used when neither remains. For example, Nimbus enabled but nimbusFailed
        // true, with AdMob enabled, gives ADMOB.
        val rtbActiveOrDemoMode = stateMapper.run {
            when {
                aboveKeyboardAdvert.enabled && !rawData.nimbusFailed -> AdvertDisplay.NIMBUS
                monetizationConfig.admobConfig?.enabled == true && !rawData.admobFailed -> AdvertDisplay.ADMOB
                else -> AdvertDisplay.NONE
            }
        }
        timber.log.Timber.d("monetization=${rtbActiveOrDemoMode.name}")
        val uiState = SearchWidgetState(
            searchText = searchResults.search.text,
            showResults = resultItems.isNotEmpty(),
            searchTerms = searchResults.searchTerms,
            searchListHeaderEnabled = stateMapper.showHeader && resultItems.isNotEmpty(),
            resultsListItems = resultItems,
            searchListEnabled = true,
            searchListQuickLinks = when (rtbActiveOrDemoMode) {
                // Quick links are filled only in the NIMBUS case, capped at the first 18. They
                // show as a footer only when there are no result items and the footer is allowed;
                // every other mode uses the default QuickLinksState.
                AdvertDisplay.NIMBUS -> {
                    SearchWidgetState.QuickLinksState(
                        quickLinks = quickLinks
                            .take(18)
                            .toResultItems(searchResults),
                        display = when {
                            stateMapper.showFooter && resultItems.isEmpty() -> FOOTER
                            else -> HIDDEN
                        },
                    )
                }

                else -> SearchWidgetState.QuickLinksState()
            },

            resultsListEnabled = resultItems.isEmpty(),
            displayRecentSearches = recentSearches,
            advertDisplay = SearchWidgetState.AdsState(
                displayAboveKeyboardAdvert = rtbActiveOrDemoMode == AdvertDisplay.NIMBUS,
                displayGoogleSponsoredLink = rtbActiveOrDemoMode == AdvertDisplay.ADMOB,
            ),
        )

        // Hold the update back briefly when the search text got shorter
        if (uiState.searchText.length < this.uiState.value.searchText.length) {
            delay((200).milliseconds)
        }

        // Read after the optional delay, so the checks below compare against whatever state is
        // current once the wait ends.
        val previousState = this.uiState.value

        // Each event fires only on a hidden-to-shown transition, so repeated updates while a
        // section stays visible do not report it again.
        if (
            uiState.searchListQuickLinks.display != HIDDEN &&
            previousState.searchListQuickLinks.display == HIDDEN
        ) {
            viewModel.analytics.quickLinksShown.update(true)
            sdkInstance().trackEvent(SdkQuickLinksShownEvent())
        }

        if (uiState.searchListHeaderEnabled && !previousState.searchListHeaderEnabled) {
            val analytics = viewModel.analytics
            timber.log.Timber.d("Suggestion Box Shown")
            analytics.resultsShown.dispatch(true)
            sdkInstance().trackEvent(SdkResultsShownEvent())
        }

        if (uiState.resultsListEnabled && !previousState.resultsListEnabled) {
            viewModel.analytics.recentSearchEvents.dispatch(AnalyticEvent.RecentSearchEvent.AllShown)
        }

        // Assigned last so the comparisons above still see the old state.
        this.uiState.value = uiState
    }
}
