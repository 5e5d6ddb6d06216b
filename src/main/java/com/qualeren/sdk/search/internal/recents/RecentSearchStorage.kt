/*
 * Declares recent-search storage: suspend calls to add, read, remove and clear entries, plus a
 * flow of the list.
 */
package com.qualeren.sdk.search.internal.recents

import kotlinx.coroutines.flow.Flow

internal interface RecentSearchStorage {
    fun getRecentSearchesFlow(): Flow<List<String>>

    suspend fun addRecentSearch(search: String)

    suspend fun getRecentSearches(): List<String>

    suspend fun clearRecentSearches()

    suspend fun removeRecentSearch(oldSearch: String)
}
