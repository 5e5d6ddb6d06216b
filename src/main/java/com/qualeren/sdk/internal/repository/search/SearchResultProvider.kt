package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchResult

/**
 * Implemented by anything that answers a RawSearchQuery with a list of SearchResult items, or null
 * when the query does not ask it for any.
 */
internal interface SearchResultProvider {
    fun search(query: RawSearchQuery): List<SearchResult>?
}
