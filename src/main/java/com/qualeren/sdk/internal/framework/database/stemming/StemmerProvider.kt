package com.qualeren.sdk.internal.framework.database.stemming

import android.content.Context

/**
 * Chooses the FTS4 tokenizer of the search indexes for the device's language. The native stemmer
 * extension cannot be loaded on the platform SQLite, so English text is stemmed by the built-in
 * porter tokenizer and other languages are tokenized by unicode61 without stemming.
 */
class StemmerProvider(private val context: Context) {

    fun resolve(): String {
        val language = context.resources.configuration.locales[0].language
        return if (language == "en") "porter" else "unicode61"
    }

    fun stemmerName(): String = resolve()
}
