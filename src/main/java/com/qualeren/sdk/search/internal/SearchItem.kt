package com.qualeren.sdk.search.internal

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchResult

/**
 * Sealed, so a when over SearchItem is exhaustive.
 */
internal sealed interface SearchItem {

    object EmptyItem : SearchItem

    data class ResultItem(
        val result: SearchResult,
        val text: String,
        val queryTerms: Set<String>
    ) : SearchItem

    /**
     * Both casts throw ClassCastException for EmptyItem or a result of another type.
     */
    companion object {
        /** ResultCasts in extension form (the list diff callback's calls). */
        fun SearchItem.asProduct(): Product = ResultCasts.asProduct(this)

        fun SearchItem.asBrand(): Brand = ResultCasts.asBrand(this)
    }

    object ResultCasts {
        // get an item as a product
        @JvmStatic
        fun asProduct(item: SearchItem) = (item as ResultItem).result as Product

        // get an item as a brand
        @JvmStatic
        fun asBrand(item: SearchItem) = (item as ResultItem).result as Brand
    }
}
