/*
 * Owns the results LiveData, creates a SearchEngine that writes into it, and forwards search calls
 * to that engine. At construction it subscribes on the main thread to the IME's editor-info
 * stream. Each EditorInfo emitted resets the default channel. A reset posts a result with empty
 * text and no rows, error, dirty flag, censored words or terms.
 */
package com.qualeren.sdk.internal.repository.search

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.ime.ImeContext
import com.qualeren.sdk.internal.framework.di.FrameworkHolder
import io.reactivex.disposables.CompositeDisposable

internal open class SearchRepository {

  /**
   * Results of every channel, resets and context errors all land here, so the Search inside each
   * value tells which request it answers.
   */
  val results = MutableLiveData<SearchResults>()

  private val onSearch: () -> Unit = {}

  lateinit var imeContext: ImeContext

  private val searchEngine: SearchEngine

  init {
    imeContext = (FrameworkHolder.framework as SdkComponentImpl).imeProvider.get()
    searchEngine = SearchEngine(results)
    // Every new editor resets the results of the default channel
    val disposable = imeContext.editorInfoObservable
      .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe { _: EditorInfo ->
        reset(SearchChannel.defaultChannel)
      }
    CompositeDisposable().add(disposable)
  }

  fun reset(channel: SearchChannel) {
    results.postValue(SearchResults(Search("", channel), emptyList(), null, false, false, emptySet()))
  }

  fun search(search: Search, callback: ((SearchResults) -> Unit)?) {
    onSearch()
    searchEngine.search(search, callback)
  }

  /** MochaSdkSearch's name for [reset]: clears the channel's results. */
  fun emitEmptyResults(channel: SearchChannel) = reset(channel)
}
