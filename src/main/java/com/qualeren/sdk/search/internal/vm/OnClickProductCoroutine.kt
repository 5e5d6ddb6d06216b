/*
 * Handles a product tap: stores its short name as a recent search (skipped when null), then passes
 * the product and position to the product router.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.Product

internal class OnClickProductCoroutine(
    val product: Product,
    val searchWidgetViewModel: SearchWidgetViewModel,
    val position: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        product.shortName?.let { searchWidgetViewModel.recentSearches.addRecentSearch(it) }
        searchWidgetViewModel.dependencies.routers.productRouter.onProductClick(product, position)
    }
}
