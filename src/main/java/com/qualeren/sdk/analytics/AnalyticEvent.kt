package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink

/**
 * An event describing a user interaction that can be passed on to an analytics client.
 */
@Keep
sealed interface AnalyticEvent {

    /**
     * The user has clicked a suggestion.
     *
     * @param [suggestion]
     * The text of the suggestion that was clicked.
     * @param [index]
     * The index of the suggestion within the listed suggestions.
     */
    @Keep
    data class SuggestionClickEvent(
        val suggestion: String,
        val index: Int
    ) : AnalyticEvent

    /**
     * The suggestion box has been shown.
     *
     * @param [isPersonalisedSearchEnabled] True if personalised search is enabled. False otherwise.
     */
    @Keep
    class SuggestionBoxShownEvent(
            val isPersonalisedSearchEnabled: Boolean
    ): AnalyticEvent

    /**
     * The quick links have been shown.
     */
    @Keep
    object QuickLinksShownEvent : AnalyticEvent

    /**
     * The user has changed the personalised search setting.
     *
     * @param [enabled] True if personalised search is being enabled. False if being disabled.
     */
    @Keep
    data class PersonalisedSearchChangedEvent(
            val enabled: Boolean
    ): AnalyticEvent

    /**
     * The user has asked to show the personalised search info.
     */
    @Keep
    object PersonalisedSearchShowInfoPressedEvent : AnalyticEvent

    /**
     * The user has closed the personalised search info.
     */
    @Keep
    object PersonalisedSearchCloseInfoPressedEvent : AnalyticEvent

    /**
     * The user has clicked a quick link.
     *
     * @param [quickLink]
     * The quick link that was clicked.
     * @param [index]
     * The index of the quick link within the listed quick links.
     */
    @Keep
    data class QuickLinkClickEvent(
        val quickLink: QuickLink,
        val index: Int
    ) : AnalyticEvent

    /**
     * The user has clicked a brand.
     *
     * @param [brand]
     * The brand that was clicked.
     * @param [index]
     * The index of the brand within the listed brands.
     */
    @Keep
    data class BrandClickEvent(
        val brand: Brand,
        val index: Int
    ) : AnalyticEvent

    /**
     * The user has clicked a product.
     *
     * @param [product]
     * The product that was clicked.
     * @param [index]
     * The index of the product within the listed products.
     */
    @Keep
    data class ProductClickEvent(
        val product: Product,
        val index: Int
    ) : AnalyticEvent

    /**
     * The user has started sharing a product.
     *
     * @param [product]
     * The product to be shared.
     */
    @Keep
    data class ProductShareEvent(
        val product: Product
    ) : AnalyticEvent

    /**
     * Events generated during user interactions with recent searches.
     */
    sealed interface RecentSearchEvent : AnalyticEvent {
        /**
         * The recent searches have been shown.
         */
        @Keep
        object AllShown : RecentSearchEvent

        /**
         * A recent search entry was clicked.
         */
        @Keep
        data class EntryClick(
            val index: Int
        ) : RecentSearchEvent

        /**
         * A recent search entry has been deleted.
         */
        @Keep
        data class EntryDelete(
            val index: Int
        ) : RecentSearchEvent

        /**
         * Clearing all recent searches was clicked.
         */
        @Keep
        object AllClearedClick : RecentSearchEvent
    }
}
