/*
 * Stores, per result type, a list of item hash codes, and answers each count query with the size
 * of that type's list. The five singletons of the sealed ImpressionType are the map keys. Type and
 * Source give the same singletons under the names other callers use. ImpressionTracker writes the
 * lists, and anything that reads through ImpressionCountSource sees only the sizes.
 */
package com.qualeren.sdk.search.internal.impressions

import com.qualeren.sdk.search.ImpressionCountSource

internal class ImpressionCounts : ImpressionCountSource {

    /**
     * Mutable and public so the tracker can replace whole lists. A list can hold the same hash
     * code more than once, and every copy counts.
     */
    val impressions = mutableMapOf<ImpressionType, List<Int>>()

    override fun productCount(): Int = impressions.countOf(ProductType)

    override fun brandCount(): Int = impressions.countOf(BrandType)

    override fun suggestionCount(): Int = impressions.countOf(SuggestionType)

    override fun quickLinkCount(): Int = impressions.countOf(QuickLinkType)

    override fun recentSearchCount(): Int = impressions.countOf(RecentSearchType)

    companion object {
        // A type with no stored list reports 0, so counts can be read before any tracking has run.
        private fun Map<ImpressionType, List<Int>>.countOf(
            type: ImpressionType
        ) = getOrDefault(type, emptyList()).size
    }

    /**
     * Sealed, so every key is one of the five singletons below and two keys are equal only when
     * they are the same object.
     */
    sealed interface ImpressionType

    object ProductType : ImpressionType
    object BrandType : ImpressionType
    object SuggestionType : ImpressionType
    object QuickLinkType : ImpressionType
    object RecentSearchType : ImpressionType

    /** The result types under the names the search widget tracks them by. */
    object Type {
        val Product: ImpressionType = ProductType
        val Brand: ImpressionType = BrandType
        val Suggestion: ImpressionType = SuggestionType
        val Quicklink: ImpressionType = QuickLinkType
    }

    /** The recent searches list's type, as the recent searches controller names it. */
    object Source {
        val RecentSearches: ImpressionType = RecentSearchType
    }
}
