package com.qualeren.sdk.search.internal

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchResult

/**
 * Sealed, so a when over SearchItem is exhaustive.
 */
internal sealed interface SearchItem {

    object EmptyItem : SearchItem

    data class Result(
        val result: SearchResult,
        val searchText: String,
        val searchKeywords: Set<String>
    ) : SearchItem

    /**
     * Both casts throw ClassCastException for EmptyItem or a result of another type.
     */
    object ResultCasts {
        // get an item as a product
        @JvmStatic
        fun asProduct(item: SearchItem) = (item as Result).result as Product

        // get an item as a brand
        @JvmStatic
        fun asBrand(item: SearchItem) = (item as Result).result as Brand
    }
}
