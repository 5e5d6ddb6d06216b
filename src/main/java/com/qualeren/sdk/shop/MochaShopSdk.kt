/*
 * Exposes two shop settings and product recommendations. Both settings are boolean preferences
 * that default to true, and a change listener republishes the shop-enabled flag through LiveData.
 * Category strings pushed into a PublishProcessor run through a product search on the computation
 * scheduler, one at a time. The results are then cast to products, cached and posted to LiveData
 * from the main thread.
 */
package com.qualeren.sdk.shop

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.route.ProductClickHandler
import com.qualeren.sdk.internal.repository.search.ProductSearcher2
import com.qualeren.sdk.internal.repository.search.RawSearchQuery
import io.reactivex.processors.PublishProcessor

@SuppressLint("CheckResult")
@Keep
class MochaShopSdk internal constructor(
    preferences: SdkPreferences,
    private val productRouter: ProductClickHandler
) {
    /**
     * The true value is written only when nothing is stored yet, so a previously saved false
     * survives a new instance.
     */
    private val shopEnabledPreference =
        SdkPreferences.BooleanPreference(preferences.prefs, PREFERENCE_SHOP_ENABLED).apply {
            if (get() == null) set(true)
        }
    private val notificationsEnabledPreference =
        SdkPreferences.BooleanPreference(preferences.prefs, PREFERENCE_NOTIFICATIONS_ENABLED).apply {
            if (get() == null) set(true)
        }

    private val _recommendationsLiveData = MutableLiveData<ProductResults>()
    /**
     * Gives a synchronous read of the latest results, and stays null until the first search
     * completes.
     */
    private var cachedResults: ProductResults? = null
    /**
     * Only the preference listener feeds this, so it holds no value until shop_enabled changes
     * after construction.
     */
    private val _shopEnabledLiveData = MutableLiveData<Boolean>()

    private val searchDelegate = ProductSearcher2()

    private val queueProcessor = PublishProcessor.create<String>()

    private val changeListener = object : SdkPreferences.Listener {
        override fun onChanged(key: String) {
            when (key) {
                PREFERENCE_SHOP_ENABLED -> {
                    _shopEnabledLiveData.postValue(shopEnabled())
                }
            }
        }
    }

    init {
        preferences.listeners.add(changeListener)

        // hide() keeps downstream code from casting back to the processor. onBackpressureLatest
        // with an observeOn prefetch of 1 means that while a search runs, only the newest pending
        // category is kept, so a burst of input collapses to one search.
        queueProcessor
            .hide()
            .onBackpressureLatest()
            .observeOn(io.reactivex.schedulers.Schedulers.computation(), false, 1)
            .map { conversationCategory: String ->
                val search = RawSearchQuery(
                    "_social_commerce_product",
                    setOf("_social_commerce_product"),
                    setOf("_social_commerce_product"),
                    SearchChannel.shopSdkChannel,
                    searchProducts = true,
                    searchCategories = setOf(conversationCategory)
                )
                // The search runs synchronously on the computation thread. An exception here goes
                // to the error callback and terminates the subscription, so later categories are
                // not processed.
                SearchOutcome(searchDelegate.search(search))
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ searchOutcome ->
                val products = searchOutcome.results?.map { it as Product } ?: emptyList()
                val results = ProductResults(products)
                // The cache is assigned before posting, so recommendations() already returns these
                // results when LiveData observers are notified.
                cachedResults = results
                _recommendationsLiveData.postValue(results)
                timber.log.Timber.i("Results: ${results.products.joinToString(",")}")
            }, { e ->
                timber.log.Timber.e(e)
            })
    }

    fun recommendationsLiveData(): LiveData<ProductResults> = _recommendationsLiveData

    fun recommendations(): ProductResults? = cachedResults

    @JvmName("notificationsEnabled")
    fun notificationsEnabled(): Boolean = notificationsEnabledPreference.get() ?: true

    fun notificationsEnabled(value: Boolean) {
        notificationsEnabledPreference.set(value)
    }

    @JvmName("shopEnabled")
    fun shopEnabled(): Boolean = shopEnabledPreference.get() ?: true

    fun shopEnabled(value: Boolean) {
        shopEnabledPreference.set(value)
    }

    fun shopEnabledLiveData(): LiveData<Boolean> = _shopEnabledLiveData

    fun clickProduct(product: Product) {
    }

    class SearchOutcome(val results: List<SearchResult>?)

    companion object {
        private const val PREFERENCE_NOTIFICATIONS_ENABLED = "shop_notifications_enabled"
        private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"
    }

    fun update(text: String) {
    }
}
