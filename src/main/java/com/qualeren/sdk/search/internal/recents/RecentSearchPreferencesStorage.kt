/*
 * Keeps recent search strings as a JSON array in one string preference, newest first, and
 * republishes the list through a shared flow after each change. Each mutation runs on the injected
 * dispatcher: it reads the saved list, edits a copy, writes it back as JSON, emits it, then logs
 * what was stored. The preference and the JSON adapter are built lazily on first use.
 */
package com.qualeren.sdk.search.internal.recents

import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SdkPreferences.StringPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.util.Locale

internal class RecentSearchPreferencesStorage(
    val gson: Moshi,
    prefs: SdkPreferences,
    private val dispatcher: CoroutineDispatcher
) : RecentSearchStorage {

    /**
     * Caps the list on add; it is 10 here, so an eleventh distinct search drops the oldest.
     */
    private val maxEntries: () -> Int = DefaultMaxEntries
    private val preferenceLazy: Lazy<StringPreference> = lazy(RecentSearchesPreferenceLazy(prefs))
    /**
     * A replay of one gives new collectors the latest list; nothing is emitted before the first
     * add, remove or clear.
     */
    private val scope = MutableSharedFlow<List<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val listAdapter: Lazy<JsonAdapter<List<String>>> = lazy(
        RecentSearchesListTypeLazy(this)
    )

    override fun getRecentSearchesFlow(): Flow<List<String>> {
        return scope.asSharedFlow()
    }

    override suspend fun removeRecentSearch(oldSearch: String) {
        withContext(dispatcher) {
            // Removes by the lowercased form, as add stores it; a missing entry still causes a
            // rewrite and an emit.
            getRecentSearches().toMutableList()
                .also { searches ->
                    searches.remove(
                        oldSearch.lowercase(Locale.ROOT)
                    )
                }
                .also { searches ->
                    listAdapter.value.toJson(searches)
                        .let { preferenceLazy.value.value = it }
                    scope.emit(searches)

                    debug()
                }
        }
    }

    override suspend fun getRecentSearches(): List<String> {
        return withContext(dispatcher) {
            // Null, empty or unparseable JSON, and a JSON null, all read as an empty list.
            preferenceLazy.value.value
                .orEmpty()
                .takeIf(String::isNotEmpty)
                ?.let { runCatching { listAdapter.value.fromJson(it) ?: emptyList() }.getOrDefault(emptyList()) }
                .orEmpty()
        }
    }

    override suspend fun clearRecentSearches() {
        withContext(dispatcher) {
            // Null is read back as an empty list.
            preferenceLazy.value.value = null
            scope.emit(emptyList())

            debug()
        }
    }

    override suspend fun addRecentSearch(search: String) {
        withContext(dispatcher) {
            // Example: with [cat, dog] saved, adding "Dog" removes "dog" and then puts it first,
            // giving [dog, cat] with no duplicate.
            getRecentSearches().toMutableList()
                .also { searches ->
                    searches.remove(search.lowercase(Locale.ROOT))
                }
                .also { searches ->
                    searches.add(
                        0,
                        search.lowercase(Locale.ROOT)
                    )
                }
                .take(maxEntries())
                .also {
                    listAdapter.value.toJson(it)
                        .let { json -> preferenceLazy.value.value = json }
                    scope.emit(it)

                    debug()
                }
        }
    }

    private suspend fun debug() {
        AppLogger.log("<-- recents -->")
        getRecentSearches().forEach { search ->
            AppLogger.log(search)
        }
        AppLogger.log("<!-- recents -->")
    }
}
