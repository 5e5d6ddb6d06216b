package com.qualeren.keyboard.inputmethod.latin.suggestions

import com.qualeren.keyboard.inputmethod.keyboard.Key

/**
 * Key definition for a more suggestion key.
 */
class MoreSuggestionKey(
    word: String,
    val suggestionIndex: Int,
    params: MoreSuggestionsParam
) : Key(
    word,
    "undefined",
    -4,
    word,
    0,
    1,
    params.width
            / params.rowSizes[params.keyRows[suggestionIndex]]
            * MoreSuggestionsParam.columnPatterns[params.rowSizes[params.keyRows[suggestionIndex]] - 1][params.keyColumns[suggestionIndex]],  /* x */
    params.topPadding + (params.rowCount - 1 - params.keyRows[suggestionIndex]) * params.rowHeight,  /* y */
    params.width / params.rowSizes[params.keyRows[suggestionIndex]],  /* width */
    params.rowHeight,  /* height */
    params.horizontalGap,
    params.verticalGap
)
