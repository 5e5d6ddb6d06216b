package com.qualeren.sdk.search

/**
 * How many results of each kind the search widget has shown (SearchComponent's searchApi:
 * the ImpressionCounts it keeps).
 */
interface SearchApi {
    fun productCount(): Int
    fun brandCount(): Int
    fun suggestionCount(): Int
    fun quickLinkCount(): Int
    fun recentSearchCount(): Int
}
