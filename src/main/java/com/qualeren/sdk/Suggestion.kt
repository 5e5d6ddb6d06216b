package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A text suggestion returned as a search result.
 *
 * @param text The suggestion text
 */
@Keep
data class Suggestion(
    val text: String,
) : SearchResult {

    /**
     * The quotes keep empty or space-padded text visible in logs.
     */
    override fun toString(): String = "Suggestion(text='$text')"
}
