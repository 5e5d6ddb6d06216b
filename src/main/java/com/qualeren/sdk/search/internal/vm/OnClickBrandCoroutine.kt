/*
 * Handles a brand tap: stores its short name as a recent search (skipped when null), then routes
 * the brand, position and tags to the brand router.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.Brand

internal class OnClickBrandCoroutine(
    val brand: Brand,
    val searchWidgetViewModel: SearchWidgetViewModel,
    val position: Int,
    val tags: Collection<String>,
) {
    suspend fun invoke() {
        brand.shortName?.let { searchWidgetViewModel.recentSearches.addRecentSearch(it) }
        searchWidgetViewModel.dependencies.routers.brandRouter.onBrandClick(brand, position, tags)
    }
}
