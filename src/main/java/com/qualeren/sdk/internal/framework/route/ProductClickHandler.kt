/*
 * Handles a product tap. The click is always reported to analytics and posted as an event, but the
 * product link opens in a browser only while clicks are enabled.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Product
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics

internal class ProductClickHandler(
    private val navigation: Navigation,
    private val analytics: Analytics,
) {
    val productClicks = SingleEventLiveData<AnalyticEvent.ProductClickEvent>()

    val productShownEvents = SingleEventLiveData<Product>()

    /**
     * Setting this to false keeps analytics and click events but stops any link from opening.
     */
    var clickEnabled = true

    fun onProductClick(product: Product, position: Int) {
        analytics.onClick("product", product.id)
        productClicks.postValue(AnalyticEvent.ProductClickEvent(product, position))
        if (clickEnabled) {
            product.link.url?.let {
                navigation.navigate(it, packageName = null)
            }
        }
    }

    /** Counts an impression of the item (MochaAnalyticsSdk.onImpression). */
    fun recordImpression(type: String?, id: String) = analytics.onImpression(type, id)
}
