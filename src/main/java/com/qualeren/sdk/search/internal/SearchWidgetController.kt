package com.qualeren.sdk.search.internal

import app.ads.AdLoader
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.search.internal.state.SearchListState
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.qualeren.sdk.SearchResult
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger

internal class SearchWidgetController(
    val viewModel: SearchWidgetViewModel,
    val stateMapper: SearchListState,
    private val admobAdDataSource: AdLoader
) {

    /**
     * Each state flow already holds a value, so neither flag delays the first combine emission.
     */
    private val admobFailed = MutableStateFlow(false)
    val nimbusFailed = MutableStateFlow(false)

    data class RawData(
        val quickLinks: List<QuickLink>,
        val searchResults: SearchResults,
        val recentSearches: List<String>,
        val admobFailed: Boolean,
        val nimbusFailed: Boolean,
    )

    /**
     * Emits only after each of the five flows has produced a value, then on any change.
     */
    private val combinedState = combine(
            viewModel.quickLinks,
            viewModel.searchResults,
            viewModel.observeRecentSearches(),
            admobFailed,
            nimbusFailed,
            ::RawData
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val _uiState = MutableStateFlow(SearchWidgetState())

    /** The widget's state: SearchWidgetOnAttached publishes each new one, the widget renders it. */
    val uiState: MutableStateFlow<SearchWidgetState>
        get() = _uiState

    val state: StateFlow<SearchWidgetState>
        get() = _uiState

    /** Results (or quick links) as list rows carrying the query's text and terms. */
    fun List<SearchResult>.toResultItems(results: SearchResults): List<SearchItem> =
        SearchListState.toResultItems(this, results)

    /**
     * The widget was attached: each combined change of quick links, results, recent searches and
     * ad failures becomes a new state (SearchWidgetOnAttached), and the AdMob load state is watched.
     */
    fun onAttached() {
        scope.coroutineContext.cancelChildren()
        scope.launch {
            combinedState.collectLatest { SearchWidgetOnAttached(this@SearchWidgetController)(it) }
        }
        observeAdmobState()
    }

    /** The widget was detached: stops the collectors onAttached started. */
    fun onDetached() {
        scope.coroutineContext.cancelChildren()
    }

    /** The Nimbus advert failed to load: the state falls back to the next advert. */
    fun adFailed() {
        scope.launch { SearchWidgetOnNimbusAdFailed(this@SearchWidgetController)(this) }
    }

    fun observeAdmobState() {
        // Each call starts another collector.
        scope.launch {
            admobAdDataSource.state.collect { state ->
                AppLogger.log("onAdmobState -> $state")
                // Any state other than FAILED clears the flag, so a later load resets it.
                admobFailed.value = when (state) {
                    AdLoader.AdLoadState.FAILED -> true
                    else -> false
                }
            }
        }
    }

}
