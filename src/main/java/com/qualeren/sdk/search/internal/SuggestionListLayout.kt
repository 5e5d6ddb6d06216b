/*
 * Resolves pixel sizes from dimension resources once, at construction, and keeps the list's
 * RecyclerView next to them. The sizes cover brand, product and suggestion rows and the separator
 * row. The getters at the end return the separator values again under emptyItem names.
 */
package com.qualeren.sdk.search.internal

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.jalbedor.keyboard.R

internal class SuggestionListLayout(context: Context, recyclerView: CustomRecyclerView) {
    /**
     * The CustomRecyclerView is stored typed as a plain RecyclerView, so callers see only the base
     * type.
     */
    val recyclerView: RecyclerView = recyclerView
    internal val brandHeight: Int
    internal val productHeight: Int
    val suggestionHeight: Int
    val separatorHeight: Int
    val separatorTopMargin: Int
    val separatorBottomMargin: Int

    init {
        brandHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_suggestion_brand_height)
        productHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_suggestion_product_height)
        suggestionHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height)

        // Together with the top and bottom margins below, this height gives the separator row's
        // vertical measures.
        separatorHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height)

        separatorTopMargin = context.resources.getDimensionPixelSize(
            R.dimen.mocha_search_widget_separator_top_margin,
        )

        separatorBottomMargin = context.resources.getDimensionPixelSize(
            R.dimen.mocha_search_widget_separator_bottom_margin,
        )
    }

    /** The separator row's measures under the names the widget's list pruning reads them by. */
    val emptyItemPaddingTop: Int get() = separatorTopMargin
    val emptyItemHeight: Int get() = separatorHeight
    val emptyItemPaddingBottom: Int get() = separatorBottomMargin
}
