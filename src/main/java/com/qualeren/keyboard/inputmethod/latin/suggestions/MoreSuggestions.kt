/*
 * Builds a keyboard of suggested words for the expanded suggestions panel. Callers set
 * suggestedWords, startIndex and endIndex on the Builder, then call layout, which records each
 * word's row and column in the MoreSuggestionsParam arrays. build then creates one
 * MoreSuggestionKey per word and stretches the hit boxes of keys on the outer rows and slots
 * toward the padded edges. The built keyboard keeps the SuggestedWords, so a pressed key's index
 * can be looked up in it.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardBuilder
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords

class MoreSuggestions private constructor(params: MoreSuggestionsParam, val suggestedWords: SuggestedWords) : Keyboard(params) {

    class Builder(context: Context, private val view: MoreSuggestionsView?) : KeyboardBuilder<MoreSuggestionsParam>(context, MoreSuggestionsParam()) {
        lateinit var suggestedWords: SuggestedWords
        var startIndex: Int = 0
        var endIndex: Int = 0

        /**
         * Lays the words from [startIndex] to [endIndex] out in rows of up to three, the first row at
         * the bottom, [width] wide with rows [rowHeight] high; [endIndex] shrinks to what [maxRows] hold.
         */
        fun layout(width: Int, rowHeight: Int, maxRows: Int) {
            // Example: startIndex 0, endIndex 10 and maxRows 2 give min(10, 18, 6) = 6 words.
            endIndex = minOf(endIndex, MoreSuggestionsParam.MAX_SUGGESTIONS, startIndex + 3 * maxRows)
            // Rounds the word count up to whole rows of three: 7 words give (7 + 2) / 3 = 3 rows.
            mParams.rowCount = (endIndex - startIndex + 2) / 3
            for (index in startIndex until endIndex) {
                val row = (index - startIndex) / 3
                mParams.keyRows[index] = row
                mParams.keyColumns[index] = (index - startIndex) % 3
                // Full rows hold three words and the last row holds the remainder: with 7 words,
                // rows 0 and 1 hold 3 and row 2 holds min(3, 1) = 1.
                mParams.rowSizes[row] = minOf(3, endIndex - startIndex - 3 * row)
            }
            mParams.width = width
            mParams.rowHeight = rowHeight
            mParams.height = mParams.rowCount * rowHeight
        }

        fun build(): MoreSuggestions {
            for (index in startIndex until endIndex) {
                // With an auto-correction, slot 1 shows word 0, and the key carries index 0,
                // so selecting it reports the info at index 0.
                val wordIndex = if (suggestedWords.hasAutoCorrection && index == 1) 0 else index
                val word = suggestedWords.getWord(wordIndex)
                val key = MoreSuggestionKey(word, wordIndex, mParams as MoreSuggestionsParam)
                val row = (mParams as MoreSuggestionsParam).keyRows[index]
                // Row 0 is drawn at the bottom, so its hit box extends down through the bottom
                // padding, while the top row's hit box starts at topPadding.
                if (row == 0) {
                    key.hitBox.bottom = (mParams as MoreSuggestionsParam).height + (mParams as MoreSuggestionsParam).bottomPadding
                }
                if (row == (mParams as MoreSuggestionsParam).rowCount - 1) {
                    key.hitBox.top = (mParams as MoreSuggestionsParam).topPadding
                }
                val columnPattern = MoreSuggestionsParam.columnPatterns[(mParams as MoreSuggestionsParam).rowSizes[row] - 1][(mParams as MoreSuggestionsParam).keyColumns[index]]
                // columnPatterns maps a column to its visual slot. In a three-word row, columns 0,
                // 1 and 2 sit in slots 1, 0 and 2, so the slot and not the column decides which
                // key is leftmost or rightmost.
                if (columnPattern == 0) {
                    key.hitBox.left = (mParams as MoreSuggestionsParam).leftPadding
                }
                if (columnPattern == (mParams as MoreSuggestionsParam).rowSizes[row] - 1) {
                    key.hitBox.right = (mParams as MoreSuggestionsParam).width - (mParams as MoreSuggestionsParam).rightPadding
                }
                (mParams as MoreSuggestionsParam).addKey(key)
            }
            return MoreSuggestions(mParams as MoreSuggestionsParam, suggestedWords)
        }
    }

    companion object
}
