package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchResult

/**
 * Implemented by anything that answers a RawSearchQuery with a list of SearchResult items.
 */
internal interface SearchResultProvider {
    fun search(query: RawSearchQuery): List<SearchResult>
}
