/*
 * Reads a JSON object of word-to-number pairs and keeps the words ordered by number, so a word's
 * position plus one is its token id. It must be built off the main thread. If reading fails, the
 * error is logged and reported, the vocabulary stays empty, and every lookup returns null.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction.framework

import android.os.Looper
import com.qualeren.sdk.ml.MochaMlSdkException
import com.squareup.moshi.JsonReader
import okio.buffer
import okio.source
import tracking.trackError
import java.io.File

internal class NextWordPredictionTokenizer {

    /**
     * Computed once, on first use; it is 1 when the vocabulary lacks the unknown-token entry, as
     * after a failed load.
     */
    val unknownTokenId by lazy { findTokenId(UNKNOWN_TOKEN) ?: 1 }
    internal var tokens = emptyList<String>()

    constructor(file: File) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw IllegalStateException("Don't initialize NextWordPredictionTokenizer in the main thread.")
        }
        try {
            // Keyed by number, so when a number repeats, the last word read wins.
            val wordToId = mutableMapOf<Int, String>()
            JsonReader.of(file.source().buffer()).use { gson ->
                gson.beginObject()
                while (gson.hasNext()) {
                    val name = gson.nextName()
                    val id = gson.nextInt()
                    wordToId[id] = name
                }
            }
            // Positions match the file's numbers only when those numbers run 1, 2, 3 without gaps;
            // e.g. numbers 1, 2, 5 give the word numbered 5 the id 3.
            val sortedWordToId = wordToId.toSortedMap()
            val vocabWords = sortedWordToId.map { it.value }

            tokens = vocabWords
            wordToId.clear()
            timber.log.Timber.v("${vocabWords.size} tokens loaded.")
        } catch (e: Throwable) {
            val exception = MochaMlSdkException("Failed to process: ${file.name}", e)
            timber.log.Timber.e(exception)
            trackError(exception)
        }
    }

    fun findTokenId(token: String): Int? {
        val index = tokens.indexOf(token)
        return if (index != -1) index + 1 else null
    }

    internal companion object {
        private const val UNKNOWN_TOKEN = "unktoken"
        /**
         * Maps each contraction ending, apostrophe included, to the word it stands for.
         */
        val contractionExpansions = mapOf(
            "'s" to "is", // this can also mean 'has' or 'does' but we can't differentiate that
            "'m" to "am",
            "'d" to "would", // this can also mean 'had' but we can't differentiate that
            "'ll" to "will",
            "n't" to "not",
            "'re" to "are"
        )
    }
}
