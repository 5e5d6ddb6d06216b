/*
 * Bundles the search widget view, an optional keyboard editor and two address bar heights in
 * pixels. The heights are resolved from dimension resources once, when the object is built. The
 * getters at the end return those same values under other names.
 */
package com.qualeren.sdk.search.internal

import android.view.View

import com.jalbedor.keyboard.R

import app.keyboard.ui2.KeyboardEditor

internal class SearchWidgetLayout(
    val searchWidget: View,
    val keyboardEditor: KeyboardEditor?,
) {
    /**
     * Both heights are vals assigned only in init, so they stay fixed for the object's lifetime
     * even if resources change later.
     */
    val samsungAddressBarHeight: Int
    val defaultAddressBarHeight: Int

    init {
        val context = searchWidget.context
        context.resources.getDimensionPixelSize(R.dimen.mocha_quick_link_width)
        context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height)
        samsungAddressBarHeight = context.resources.getDimensionPixelSize(
            R.dimen.mocha_search_widget_browser_address_bar_height_samsung,
        )
        defaultAddressBarHeight = context.resources.getDimensionPixelSize(
            R.dimen.mocha_search_widget_browser_address_bar_height_default,
        )
    }

    /** The widget's height calculation reads the widget and the two address bar heights by these names. */
    val view: View get() = searchWidget
    val editor: KeyboardEditor? get() = keyboardEditor
    val heightForSamsungBrowser: Int get() = samsungAddressBarHeight
    val heightForGbor: Int get() = defaultAddressBarHeight
}
