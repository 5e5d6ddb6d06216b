package com.qualeren.keyboard.inputmethod.latin.suggestions

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardParams

/**
 * Parameters for more suggestion panel.
 */
class MoreSuggestionsParam : KeyboardParams() {
    // Sparse array of more suggestion key index keyed by suggestion index.
    val keyIndexes = IntArray(MAX_SUGGESTIONS)

    // Sparse array of more suggestion row index keyed by suggestion index.
    val keyRows = IntArray(MAX_SUGGESTIONS)

    // Sparse array of more suggestion key column index keyed by suggestion index.
    val keyColumns = IntArray(MAX_SUGGESTIONS)

    // Number of columns of each row.
    val rowSizes = IntArray(MAX_SUGGESTIONS)

    // Number of rows in more suggestions keyboard
    var rowCount: Int = 0

    /**
     * Per-suggestion arrays hold MAX_SUGGESTIONS entries, so a suggestion index of 18 or more is
     * out of bounds. columnPatterns maps a key's keyColumns slot to its on-screen column. In a
     * three-key row the first key sits in the middle and the second on the left. For example, slot
     * 2 gives column 2 and x = width / 3 * 2.
     */
    companion object {
        // Maximum number of key count in more suggestions keyboard
        const val MAX_SUGGESTIONS = 18

        // Column patterns for rows in more suggestion keyboard. This is a sequence of patterns for
        // rows which have 1, 2 and 3 columns.
        val columnPatterns = arrayOf(
            intArrayOf(0),
            intArrayOf(1, 0),
            intArrayOf(1, 0, 2)
        )
    }
}
