package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * Aggregated search results for a given [Search] request.
 *
 * @property search Original [Search] request being represented.
 * @property results Results for the provided [Search] request.
 * @property error cause of a failed search, if any.
 * @property searchIgnored indicates that the search was ignored.
 * @property searchCensored indicates that the searched text was censored.
 * @property searchTerms contains the search terms of the searched phrase.
 */
@Keep
data class SearchResults(
    val search: Search,
    val results: List<SearchResult>,
    val error: Throwable?,
    @JvmField internal val searchIgnored: Boolean,
    @JvmField internal val searchCensored: Boolean,
    @JvmField internal val searchTerms: Set<String>,
) {

    /**
     * Overrides the data-class form, so error and the internal flags never appear. Search "tea"
     * with one suggestion prints "tea", a newline, a tab, then "[Suggestion(text='tea bags')]".
     */
    override fun toString(): String {
        // Empty results print as "[]".
        val formattedResults = results.joinToString(
            prefix = "[", postfix = "]", transform = { it.toString() },
        )
        return "${search.text}\n\t$formattedResults"
    }
}
