/*
 * Builds the Moshi JSON adapter for List<String> from the storage's Moshi instance, serving as the
 * factory for that storage's lazily created adapter.
 */
package com.qualeren.sdk.search.internal.recents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

internal class RecentSearchesListTypeLazy(
    private val storage: RecentSearchPreferencesStorage
) : () -> JsonAdapter<List<String>> {
    override fun invoke(): JsonAdapter<List<String>> {
        val type = Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
        return storage.gson.adapter<List<String>>(type)
    }
}
