package com.qualeren.sdk.internal.framework.database.sql

/**
 * Parsed search text: every word of it, the search terms kept after filtering, and whether any
 * word was censored.
 */
internal data class SearchQuery(
    val text: String,
    val allWords: Set<String>,
    val terms: Set<String>,
    val hasCensoredWords: Boolean,
)
