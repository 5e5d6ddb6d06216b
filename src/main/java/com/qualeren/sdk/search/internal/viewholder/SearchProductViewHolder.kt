/*
 * Renders one product search result row and forwards a click on it to the search view model. Its
 * dependencies come from the searchWidget component at construction. bind stores the product in a
 * field the click listener reads, so a click reports the last bound product and does nothing
 * before the first bind.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchProductBinding
import com.qualeren.sdk.Product
import com.qualeren.sdk.search.internal.di.SearchComponent as AppComponents
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import searchdi.searchWidget
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.widgets.Thumbnail

internal class SearchProductViewHolder(
        internal val binding: MochaViewHolderSearchProductBinding,
        internal val styles: SearchTheme,
) : RecyclerView.ViewHolder(binding.root) {

    internal lateinit var viewModel: SearchWidgetViewModel
    internal lateinit var viewHolderHelper: ViewHolderHelper

    @JvmField internal var product: Product? = null

    init {
        with(searchWidget as AppComponents) {
            this@SearchProductViewHolder.viewModel = this.viewModel.get()
            this@SearchProductViewHolder.viewHolderHelper = viewHolderFactory.get()
        }

        binding.root.setOnClickListener {
            product?.let { viewModel.onProductSelected(it) }
        }
    }

    /** Shows the row's product (short name, price or offer label, thumbnail); a click reports it. */
    fun bind(item: SearchItem.ResultItem) {
        val product = item.result as Product
        this.product = product
        // Falls back from shortName to name to title; if all three are null, the title is left
        // empty.
        binding.title.text = product.shortName ?: product.name ?: product.title
        binding.title.setTextColor(styles.tintColor)
        binding.subtitle.text = product.price ?: product.offerLabel
        binding.subtitle.setTextColor(styles.tintColor.colorWithAlpha(60))
        val size = viewHolderHelper.thumbSize
        // Prefers the thumbnail URL over the full image and uses the default shape, where brand
        // rows use a squircle.
        ViewHolderHelper.loadThumbnail(binding.icon, size, size, product.thumbnail ?: product.image, Thumbnail.Shape.DEFAULT)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
