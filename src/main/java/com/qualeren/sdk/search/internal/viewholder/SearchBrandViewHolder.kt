/*
 * Renders one brand search result row and reports clicks on it to the shared search view model.
 * The view model and helper are pulled from the searchWidget component when the holder is created,
 * not passed in. bind stores the brand and its query terms in mutable fields that the click
 * listener reads, so a recycled holder reports the row it was last bound to.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchBrandBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.search.internal.di.SearchComponent as AppComponents
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import searchdi.searchWidget
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.widgets.Thumbnail

internal class SearchBrandViewHolder(
        internal val binding: MochaViewHolderSearchBrandBinding,
        internal val styles: SearchTheme,
) : RecyclerView.ViewHolder(binding.root) {

    internal lateinit var viewModel: SearchWidgetViewModel
    internal lateinit var viewHolderHelper: ViewHolderHelper

    internal var brand: Brand? = null
    internal var keywords: Set<String>? = null

    init {
        // Casts the global searchWidget to SearchComponent; any other type throws
        // ClassCastException here.
        val di = searchWidget as AppComponents
        viewModel = di.viewModel.get()
        viewHolderHelper = di.viewHolderFactory.get()
        binding.root.setOnClickListener {
            // Before the first bind, brand is null and a click does nothing.
            brand?.let { viewModel.onBrandSelected(it, keywords) }
        }
    }

    /** Shows the row's brand (short name, offer label or site, first thumbnail); a click reports it with the query terms. */
    fun bind(item: SearchItem.ResultItem) {
        val brand = item.result as Brand
        this.brand = brand
        keywords = item.queryTerms
        binding.title.text = brand.shortName ?: brand.name
        binding.title.setTextColor(styles.tintColor)
        binding.subtitle.text = brand.offerLabel ?: brand.site
        binding.subtitle.setTextColor(styles.tintColor.colorWithAlpha(60))
        val size = viewHolderHelper.thumbSize
        // With null or empty thumbnails, firstOrNull gives null and loadThumbnail loads nothing.
        ViewHolderHelper.loadThumbnail(binding.icon, size, size, brand.thumbnails?.firstOrNull(), Thumbnail.Shape.SQUIRCLE)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /** The row's position in the results list (ClickDispatcher kind 3 reports it with the click). */
    fun position(): Int = bindingAdapterPosition
}
