package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.search.SearchQuery
import com.qualeren.sdk.internal.repository.search.RawSearchQuery

/**
 * A search request: the text, the channel it is made on and which kinds of results it wants.
 * Nothing is searched until a kind is asked for, e.g. `Search("coffee").brands().products()`.
 */
@Keep
class Search @JvmOverloads constructor(
    query: String,
    val channel: SearchChannel = SearchChannel.defaultChannel,
) {
    var text: String = query
        private set

    /** The editor the search was typed in; it sets the keyboard context. */
    var editorInfo: EditorInfo? = null
        private set

    private var brands = false
    private var products = false
    private var suggestions = false
    private var vibeType: Vibe.Type? = null
    private var categories: Set<String>? = null

    fun text(text: String) = apply { this.text = text }

    fun brands() = apply { brands = true }

    fun products() = apply { products = true }

    fun suggestions() = apply { suggestions = true }

    fun vibes(type: Vibe.Type) = apply { vibeType = type }

    fun categories(categories: Set<String>?) = apply { this.categories = categories }

    fun editorInfo(editorInfo: EditorInfo?) = apply { this.editorInfo = editorInfo }

    fun clone(): Search = Search(text, channel).also {
        it.editorInfo = editorInfo
        it.brands = brands
        it.products = products
        it.suggestions = suggestions
        it.vibeType = vibeType
        it.categories = categories
    }

    internal fun toRawSearchQuery(query: SearchQuery) = RawSearchQuery(
        text = text,
        allWords = query.allWords,
        terms = query.terms,
        searchChannel = channel,
        searchBrands = brands,
        searchProducts = products,
        searchSuggestions = suggestions,
        searchVibe = vibeType,
        searchCategories = categories,
    )

    override fun toString(): String = "Search(text='$text', channel=${channel.name})"
}
