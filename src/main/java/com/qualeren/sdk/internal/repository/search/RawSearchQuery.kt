/*
 * Carries one parsed search request: the raw text, two word sets, the channel, flags choosing
 * which result kinds to search (all off by default), and optional vibe-type and category filters.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe

internal data class RawSearchQuery(
    val text: String,
    val allWords: Set<String>,
    val terms: Set<String>,
    val searchChannel: SearchChannel,
    val searchBrands: Boolean = false,
    val searchProducts: Boolean = false,
    val searchSuggestions: Boolean = false,
    val searchVibe: Vibe.Type? = null,
    val searchCategories: Set<String>? = null,
) {
    /** The words suggestions are searched with: every word, stop words included. */
    val suggestionTerms: Set<String> get() = allWords
}
