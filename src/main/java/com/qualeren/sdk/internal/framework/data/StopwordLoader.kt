package com.qualeren.sdk.internal.framework.data

import android.content.Context

class StopwordLoader(private val context: Context) {

    var cache: Set<String>? = null

    // Stopword lists are asset files named stopwords/stopwords-<locale>.txt.
    private val stopwordFiles = context.assets.list("stopwords")
    private var currentLanguage = ""

    /**
     * A null locale opens "stopwords-null.txt". A missing asset makes open throw. Duplicate lines
     * collapse into one entry.
     */
    fun loadStopwords(locale: String?): Set<String> {
        val languageFile = "stopwords-$locale.txt"

        // load file content from assets
        val inputStream = context.assets.open("stopwords/$languageFile")


        // lines into a set
        return inputStream.use {
            // use closes the stream even if reading fails.
            it.reader().buffered().useLines { lines ->
                lines.toCollection(mutableListOf()).toSet()
            }
        }
    }

    /**
     * Whether [word] is a stop word of the device's language. Its list is loaded once per language;
     * a language without a stopwords asset has none.
     */
    fun isStopWord(word: String): Boolean {
        val language = java.util.Locale.getDefault().language
        val words = cache?.takeIf { language == currentLanguage }
            ?: (if (stopwordFiles?.contains("stopwords-$language.txt") == true) loadStopwords(language) else emptySet())
        currentLanguage = language
        cache = words
        return word in words
    }
}
