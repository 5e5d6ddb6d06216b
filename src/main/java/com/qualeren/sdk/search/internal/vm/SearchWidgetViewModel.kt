package com.qualeren.sdk.search.internal.vm

import androidx.lifecycle.asFlow
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.search.internal.recents.RecentSearchStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.Suggestion
import kotlinx.coroutines.launch

internal class SearchWidgetViewModel(
    val recentSearches: RecentSearchStorage,
    val onSubmitPressedObserver: Flow<String>,
    private val dispatcher: CoroutineDispatcher,
    @JvmField val preferences: SdkPreferences,
) {
    /**
     * SupervisorJob keeps one failing block from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    @JvmField val dependencies = ViewModelDependencies()
    val quickLinksFlow = dependencies.repositories.quickLinksRepository.quickLinksLiveData.asFlow()
    /** The quick links as the widget's controller combines them. */
    val quickLinks: Flow<List<QuickLink>>
        get() = quickLinksFlow

    /** The stored recent searches (a snapshot of the list when collected). */
    fun observeRecentSearches(): Flow<List<String>> = flow { ObserveRecentSearchesCoroutine(this@SearchWidgetViewModel)(this) }

    val searchResults = SearchResultsFlow(dependencies.repositories.searchRepository.results.asFlow())

    fun isPersonalisedSearchEnabled(): Boolean =
        preferences.privateSearchOn.get() ?: false

    /**
     * Fire-and-forget: the caller gets no Job, so it can neither await nor cancel the block.
     */
    fun launch(block: suspend () -> Unit) {
        scope.launch(dispatcher) { block() }
    }

    /** The name the view model's own helpers launch with; same as [launch]. */
    fun launchCoroutine(block: suspend () -> Unit) = launch(block)

    /**
     * The page a suggestion opens: the client config's search URL template with the suggestion
     * form-encoded into "%suggestion%" (as OnClickSuggestionCoroutine navigates); null without a template.
     */
    fun resolveSuggestionUrl(suggestion: String): String? =
        dependencies.routers.suggestionRouter.clientConfigLoader.load().recentSearchUrl
            ?.replace("%suggestion%", java.net.URLEncoder.encode(suggestion, "UTF-8"))

    /** Position of [result] in the current search results (-1 when not among them), as the click events report it. */
    private fun positionOf(result: com.qualeren.sdk.SearchResult): Int =
        dependencies.repositories.searchRepository.results.value?.results?.indexOf(result) ?: -1

    /** A brand row was tapped: [keywords] are the query terms it was found with. */
    fun onBrandSelected(brand: Brand, keywords: Set<String>?) =
        launch { OnClickBrandCoroutine(brand, this, positionOf(brand), keywords.orEmpty()).invoke() }

    /** launch under the name ClickDispatcher (kind 3: a brand row's click) uses. */
    fun launchTask(block: suspend () -> Unit) = launch(block)

    /** A brand row's click at [position] with the query terms it was found with (ClickDispatcher kind 3). */
    suspend fun requestClickOnBrand(brand: Brand, position: Int, keywords: Set<String>?) =
        OnClickBrandCoroutine(brand, this, position, keywords.orEmpty()).invoke()

    fun onProductSelected(product: Product) =
        launch { OnClickProductCoroutine(product, this, positionOf(product)).invoke() }

    fun onSuggestionSelected(suggestion: Suggestion) =
        launch { OnClickSuggestionCoroutine(this, suggestion.text, positionOf(suggestion)).invoke() }

    /** The typed text, shown as the last suggestion (not among the results). */
    fun onSuggestionSelected(suggestion: String) =
        launch { OnClickSuggestionCoroutine(this, suggestion, positionOf(Suggestion(suggestion))).invoke() }

    /** The analytics router (shown-state and recent search events). */
    val analytics: QuickLinksShownTracker
        get() = dependencies.analyticsRouter

    fun setPersonalisedSearchEnabled(enabled: Boolean) {
        preferences.privateSearchOn.set(!enabled)
        dependencies.routers.personalisedSearchRouter.changedEvents.send(
            AnalyticEvent.PersonalisedSearchChangedEvent(enabled)
        )
    }

    // Passes on only error-free results of the default search channel
    internal class SearchResultsFlow(private val delegate: Flow<SearchResults>) : Flow<SearchResults> {
        override suspend fun collect(collector: FlowCollector<SearchResults>) {
            delegate.collect(collector = FilterCollector(collector))
        }

        /**
         * Dropped values are skipped silently, so downstream collectors see fewer emissions rather
         * than placeholders.
         */
        private class FilterCollector(private val collector: FlowCollector<SearchResults>) : FlowCollector<SearchResults> {
            override suspend fun emit(value: SearchResults) {
                if (value.error == null && value.search.channel == SearchChannel.defaultChannel) {
                    collector.emit(value)
                }
            }
        }
    }
}
