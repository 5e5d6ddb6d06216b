/*
 * Turns Search requests into SearchResults through one pipeline built in init. search() emits a
 * PendingSearch into a shared flow from the main scope. On the IO dispatcher each request is
 * parsed and sent to every searcher, and the combined rows go to the request's callback or to the
 * LiveData. Requests are handled one at a time in arrival order after throttleLatest(25L). Any
 * failure is logged and collection restarts.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.internal.throttleLatest
import app.di2.SdkModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import logging.Logger
import com.qualeren.sdk.internal.framework.di.FrameworkHolder
import java.lang.ref.WeakReference

internal class SearchEngine(private val results: MutableLiveData<SearchResults>) {

  private lateinit var ioDispatcher: CoroutineDispatcher

  private lateinit var mainCoroutineScope: CoroutineScope

  private lateinit var imeContext: ImeContext

  private lateinit var searchQueryAdapter: SearchQueryAdapter

  /**
   * flatMap keeps this order in the results: every row of the first searcher, then the second, and
   * so on. A searcher returning null adds no rows.
   */
  private val searchers = listOf(
    SuggestionSearcher2(),
    ProductSearcher2(),
    BrandSearcher2(),
    VibeSearcher2(),
  )

  /**
   * With no replay or buffer, emit suspends until the collector takes the request. A request
   * emitted while no collector is subscribed, as between a failure and the retry, is lost.
   */
  private val searchRequests = MutableSharedFlow<PendingSearch>()

  init {
    val sdk = FrameworkHolder.framework as SdkComponentImpl
    imeContext = sdk.imeProvider.get()

    val store = sdk.storeProvider.get()

    val ml = sdk.mlProvider.get()
    val coroutineDispatcher = sdk.appComponents.ioDispatcherProvider.get()
    ioDispatcher = coroutineDispatcher

    SdkModule.sdkProvider.value
    mainCoroutineScope = MainScope()
    searchQueryAdapter = SearchQueryAdapter(SearchContext(sdk.stopWordsProvider.get(), sdk.databaseProxy))
    // Searches run on the IO dispatcher; results are delivered on the main scope
    SearchFlow(searchRequests.throttleLatest(25L), this)
      .flowOn(ioDispatcher)
      .onEach { (pendingSearch, searchResults) ->
        // The LiveData only receives results when there is no callback to deliver them to
        pendingSearch.callbackRef.get()?.invoke(searchResults) ?: pendingSearch.liveData.postValue(searchResults)
      }
      .retry { throwable ->
        Logger.error(throwable)
        true
      }
      .launchIn(mainCoroutineScope)
  }

  fun search(search: Search, callback: ((SearchResults) -> Unit)?) {
    // With no LiveData observer and no callback, nobody would see the results, so no search runs.
    if (!results.hasObservers() && callback == null) {
      Logger.debug("Won't search due to no observers or callback: text=${search.text}")
      return
    }
    // Only the default channel is checked against the keyboard context. In a disallowed context
    // the error result is posted to the LiveData even when a callback was given.
    if (search.channel == SearchChannel.defaultChannel) {
      if (!imeContext.allowedContexts.contains(imeContext.keyboardContext)) {
        val message = "Won't search due to disallowed keyboard context: text=${search.text}"
        Logger.debug(message)
        results.postValue(SearchResults(search, emptyList(), MochaSdkException(message), false, false, emptySet()))
        return
      }
    }
    // emit suspends, so it is called from a coroutine on the main scope rather than from the
    // caller.
    mainCoroutineScope.launch {
      // The callback is held weakly. Once nothing else references the lambda, its results go to
      // the LiveData instead.
      searchRequests.emit(PendingSearch(search, WeakReference(callback), results))
    }
  }

  class PendingSearch(
    val search: Search,
    val callbackRef: WeakReference<((SearchResults) -> Unit)?>,
    val liveData: MutableLiveData<SearchResults>,
  )

  // Maps every pending search to the results found for it.
  private class SearchFlow(
    private val upstream: Flow<PendingSearch>,
    private val engine: SearchEngine,
  ) : Flow<Pair<PendingSearch, SearchResults>> {

    override suspend fun collect(
      collector: FlowCollector<Pair<PendingSearch, SearchResults>>,
    ) {
      upstream.collect(
        SearchMapCollector(
          downstream = collector,
          engine = engine,
        ),
      )
    }

    /**
     * Each request runs through parsing and all searchers before the next one is taken from
     * upstream.
     */
    private class SearchMapCollector(
      private val downstream: FlowCollector<Pair<PendingSearch, SearchResults>>,
      private val engine: SearchEngine,
    ) : FlowCollector<PendingSearch> {

      override suspend fun emit(pendingSearch: PendingSearch) {
        val search = pendingSearch.search
        with(engine) {
          Logger.debug("doSearch=${search.text}, channel=${search.channel}")
          val parsedQuery = searchQueryAdapter.parseQuery(search.text)
          // Text such as "123", which SearchQueryAdapter does not split, or text made only of stop
          // words, gives no terms and so is dirty. Empty text is never dirty.
          val isDirty = search.text.isNotEmpty() && parsedQuery.terms.isEmpty()

          val rawQuery = search.toRawSearchQuery(parsedQuery)
          val searchResultRows = searchers.flatMap { searchResultRow ->
            searchResultRow.search(rawQuery) ?: emptyList()
          }

          val searchResults = SearchResults(
            search,
            searchResultRows,
            null,
            isDirty,
            parsedQuery.hasCensoredWords,
            parsedQuery.terms,
          )

          Logger.debug("doSearch='${search.text}' result=$searchResults")

          // Results are paired with their request so delivery can choose its callback or its
          // LiveData.
          downstream.emit(pendingSearch to searchResults)
        }
      }
    }
  }
}
