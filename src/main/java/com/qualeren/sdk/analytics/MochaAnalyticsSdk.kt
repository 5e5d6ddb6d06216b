/*
 * Gathers analytics signals from six router objects and republishes them as one stream of
 * AnalyticEvent values. During construction one Observer per router stream is registered with
 * observeForever; each either forwards the event it receives or wraps a raw value, a Product or a
 * Boolean, into an AnalyticEvent. Every path ends in postEvent, which posts to a single
 * MutableLiveData that callers read through analyticEventLiveData(). finalize() removes the same
 * observer instances that init added. The onClick and onImpression overloads work the other way,
 * calling into the routers directly.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.framework.route.BrandClickHandler
import com.qualeren.sdk.internal.framework.route.ConfigRouteEvents
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchEvents
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.framework.route.QuickLinkClickHandler
import com.qualeren.sdk.internal.framework.route.QuickLinksShownTracker
import timber.log.Timber

/**
 * Dispatches analytic events coming from different SDK provider routers via live data.
 */
@Keep
class MochaAnalyticsSdk internal constructor(
    private val analyticsRouter: QuickLinksShownTracker,
    private val brandRouter: BrandClickHandler,
    private val productRouter: ProductClickHandler,
    private val quickLinkRouter: QuickLinkClickHandler,
    private val suggestionRouter: ConfigRouteEvents,
    private val personalisedSearchRouter: PersonalisedSearchEvents,
) {

    companion object {
        // The static forms the shared Java observers (AnalyticsObserver, SyncListObserver kind 0) call.
        @JvmStatic
        fun onBrandClick(sdk: MochaAnalyticsSdk, event: AnalyticEvent.BrandClickEvent) = sdk.handleBrandClick(event)

        @JvmStatic
        fun onProductClick(sdk: MochaAnalyticsSdk, event: AnalyticEvent.ProductClickEvent) = sdk.handleProductClick(event)

        /**
         * updateClipboardState and onQuickLinksShown both call handleQuickLinksShown, so each
         * yields the same event.
         */
        @JvmStatic fun updateClipboardState(sdk: MochaAnalyticsSdk, isShown: Boolean) = sdk.handleQuickLinksShown(isShown)
        /**
         * The product is wrapped in a ProductShareEvent by handleProductShare before it is posted.
         */
        @JvmStatic fun onProductShare(sdk: MochaAnalyticsSdk, product: Product) = sdk.handleProductShare(product)

        /** The quick links' shown state (ConsumerAdapter kind 1, the observer's static form). */
        @JvmStatic fun onQuickLinksShown(sdk: MochaAnalyticsSdk, isShown: Boolean) = sdk.handleQuickLinksShown(isShown)
    }

    /**
     * This is the single sink for every handler. It is exposed only as LiveData, so outside code
     * can observe it but cannot post to it.
     */
    private val analyticEventLiveData = MutableLiveData<AnalyticEvent>()
    /**
     * Observers are held in fields rather than built inline so finalize() can pass the very same
     * instances to removeObserver. A newly built Observer would not match the registered one, so
     * the original would stay registered.
     */
    private val quickLinksShownObserver = Observer(::handleQuickLinksShown)
    private val suggestionBoxShownObserver = Observer(::handleSuggestionBoxShown)
    private val brandClickObserver = Observer(::handleBrandClick)
    private val productClickObserver = Observer(::handleProductClick)
    private val productShareObserver = Observer(::handleProductShare)
    /**
     * These observers reference postEvent directly with an explicit type argument, because the
     * incoming value is already an AnalyticEvent and needs no wrapping.
     */
    private val quickLinkClickObserver = Observer<AnalyticEvent.QuickLinkClickEvent>(::postEvent)
    private val suggestionClickObserver = Observer<AnalyticEvent.SuggestionClickEvent>(::postEvent)
    private val recentSearchEventObserver = Observer<AnalyticEvent.RecentSearchEvent>(::postEvent)
    private val personalisedSearchChangedObserver =
        Observer<AnalyticEvent.PersonalisedSearchChangedEvent>(::postEvent)
    private val personalisedSearchCloseObserver = Observer(::handlePersonalisedSearchClose)
    private val personalisedSearchShowFeedbackObserver =
        Observer<AnalyticEvent.PersonalisedSearchShowInfoPressedEvent>(::postEvent)

    /**
     * observeForever is bound to no lifecycle and must run on the main thread. The router streams
     * therefore hold these observers, and through them this instance, until finalize() removes
     * them.
     */
    init {
        with(analyticsRouter) {
            quickLinksShownEvents.observeForever(quickLinksShownObserver)
            // The Boolean from this stream becomes SuggestionBoxShownEvent(isShown). For example,
            // false posts SuggestionBoxShownEvent(false).
            searchPersonalisedEvents.observeForever(suggestionBoxShownObserver)
            recentSearchEvents.observeForever(recentSearchEventObserver)
        }
        brandRouter.brandClicks.observeForever(brandClickObserver)
        productRouter.run {
            productClicks.observeForever(productClickObserver)
            // Each Product emitted here is turned into a ProductShareEvent.
            productShownEvents.observeForever(productShareObserver)
        }
        quickLinkRouter.quickLinkClicks.observeForever(quickLinkClickObserver)
        suggestionRouter.events.observeForever(suggestionClickObserver)
        personalisedSearchRouter.apply {
            changedEvents.observeForever(personalisedSearchChangedObserver)
            closeInfoPressedEvents.observeForever(personalisedSearchCloseObserver)
            showInfoPressedEvents.observeForever(personalisedSearchShowFeedbackObserver)
        }
    }

    /**
     * Removes any observers from SDK providers registered by this instance.
     */
    fun finalize() {
        // This mirrors init stream by stream with the same field instances. LiveData ignores
        // removing an observer that is not registered, so a repeated call does nothing.
        with(analyticsRouter) {
            quickLinksShownEvents.removeObserver(quickLinksShownObserver)
            searchPersonalisedEvents.removeObserver(suggestionBoxShownObserver)
            recentSearchEvents.removeObserver(recentSearchEventObserver)
        }
        brandRouter.brandClicks.removeObserver(brandClickObserver)
        productRouter.run {
            productClicks.removeObserver(productClickObserver)
            productShownEvents.removeObserver(productShareObserver)
        }
        quickLinkRouter.quickLinkClicks.removeObserver(quickLinkClickObserver)
        suggestionRouter.events.removeObserver(suggestionClickObserver)
        personalisedSearchRouter.apply {
            changedEvents.removeObserver(personalisedSearchChangedObserver)
            closeInfoPressedEvents.removeObserver(personalisedSearchCloseObserver)
            showInfoPressedEvents.removeObserver(personalisedSearchShowFeedbackObserver)
        }
    }

    /**
     * @return Live data listening to analytic events coming from the SDK
     */
    fun analyticEventLiveData(): LiveData<AnalyticEvent> = analyticEventLiveData

    private fun handleBrandClick(event: AnalyticEvent.BrandClickEvent) {
        postEvent(event)
    }

    private fun handleProductClick(event: AnalyticEvent.ProductClickEvent) {
        postEvent(event)
    }

    private fun handleProductShare(product: Product) {
        postEvent(AnalyticEvent.ProductShareEvent(product))
    }
    private fun handleQuickLinksShown(isShown: Boolean) {
        postEvent(AnalyticEvent.QuickLinksShownEvent)
    }
    private fun handleSuggestionBoxShown(isShown: Boolean) {
        postEvent(AnalyticEvent.SuggestionBoxShownEvent(isShown))
    }

    private fun handlePersonalisedSearchClose(
        event: AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent,
    ) {
        postEvent(event)
    }

    /**
     * postValue hands the value to the main thread. If several posts arrive before it runs,
     * observers see only the latest. The debug log is written right after posting.
     */
    private fun postEvent(event: AnalyticEvent) {
        analyticEventLiveData.postValue(event)
        Timber.d("postEvent: $event")
    }

    // Brand router

    fun onClick(brand: Brand) {
        // Every click from here reaches the router with position -1 and null subscribedQuickLinks.
        brandRouter.onBrandClick(brand = brand, position = -1, subscribedQuickLinks = null)
    }

    fun onImpression(brand: Brand) {
        // The impression is recorded with the type string "brand" and the brand's id.
        brandRouter.recordImpression(type = "brand", id = brand.id)
    }

    // Product router

    fun onClick(product: Product) {
        // Product clicks from here likewise always carry position -1.
        productRouter.onProductClick(product = product, position = -1)
    }

    fun onImpression(product: Product) {
        // The impression is recorded with the type string "product" and the product's id.
        productRouter.recordImpression(type = "product", id = product.id)
    }

    // Quick links router

    fun onClick(quickLink: QuickLink) {
        quickLinkRouter.handleClick(quickLink = quickLink, position = -1)
    }

    fun onImpression(quickLink: QuickLink) {
        quickLinkRouter.recordImpression(type = "brand", id = quickLink.uid)
    }
}
