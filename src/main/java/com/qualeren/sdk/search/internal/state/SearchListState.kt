/*
 * Holds the search list's dependencies and two flags copied from the quick links repository once,
 * at construction, so later repository changes don't reach them.
 */
package com.qualeren.sdk.search.internal.state

import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.adverts.AboveKeyboardAdvert
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.search.internal.SearchItem
import app.keyboard.ui2.MonetizationConfig

/**
 * Manages the current structure of the search list UI.
 */
internal class SearchListState(
        quickLinksRepository: QuickLinksRepository,
        val monetizationConfig: MonetizationConfig,
        val aboveKeyboardAdvert: AboveKeyboardAdvert,
) {
    internal val showHeader = quickLinksRepository.enabled
    internal val showFooter = quickLinksRepository.initialized

    companion object {

        /**
         * Each result becomes a ResultItem carrying the same query text and search terms, so row
         * binders can bold the matches; an empty list gives an empty list.
         */
        fun toResultItems(list: List<SearchResult>, results: SearchResults) =
                list.map {
                    SearchItem.ResultItem(
                            result = it,
                            text = results.search.text,
                            queryTerms = results.searchTerms)
                }
    }
}
