/*
 * A public entry point, kept from shrinking, whose one setter passes a boolean straight to the
 * product click handler's clickEnabled flag.
 */
package com.qualeren.sdk.products

import androidx.annotation.Keep
import com.qualeren.sdk.internal.framework.route.ProductClickHandler

@Keep
class MochaProductsSdk internal constructor(
    private val productRouter: ProductClickHandler
) {
    fun setProductsLaunchBrowserOnClick(enabled: Boolean) {
        productRouter.clickEnabled = enabled
    }

    companion object
}
