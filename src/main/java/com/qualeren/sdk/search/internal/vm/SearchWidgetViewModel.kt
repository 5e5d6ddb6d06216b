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
import kotlinx.coroutines.launch

internal class SearchWidgetViewModel(
    val recentSearches: RecentSearchStorage,
    val onSubmitPressedObserver: Flow<String>,
    private val dispatcher: CoroutineDispatcher,
    private val preferences: SdkPreferences,
) {
    /**
     * SupervisorJob keeps one failing block from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    val dependencies = ViewModelDependencies()
    val quickLinksFlow = dependencies.repositories.quickLinksRepository.quickLinksLiveData.asFlow()
    val searchResults = SearchResultsFlow(dependencies.repositories.searchRepository.results.asFlow())

    val isPersonalisedSearchEnabled: Boolean
        get() = preferences.privateSearchOn.get() ?: false

    /**
     * Fire-and-forget: the caller gets no Job, so it can neither await nor cancel the block.
     */
    fun launch(block: suspend () -> Unit) {
        scope.launch(dispatcher) { block() }
    }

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
