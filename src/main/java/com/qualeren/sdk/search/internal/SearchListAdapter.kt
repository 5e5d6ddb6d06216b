/*
 * Shows mixed search results in a RecyclerView, with one layout per kind: brand, product,
 * suggestion, and a separator for an empty entry. getItemViewType maps each entry to one of four
 * codes from the companion object. onCreateViewHolder turns that code into the matching holder,
 * with its inflated binding and the shared SearchTheme, and onBindViewHolder passes the entry at
 * the position to that holder's bind. ListAdapter diffs submitted lists with VibeDiffCallback, and
 * getItemAt exposes the same entries through ItemProvider.
 */
package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vibes.adapter.VibeDiffCallback
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchBrandBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchProductBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchSuggestionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSeparatorBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Product
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder
import com.qualeren.sdk.search.internal.viewholder.SeparatorViewHolder

internal class SearchListAdapter(
    private val styles: SearchTheme,
) : ListAdapter<SearchListEntry, RecyclerView.ViewHolder>(VibeDiffCallback<SearchListEntry>(1)),
    ItemProvider {

    /**
     * getItemViewType and onCreateViewHolder must use the same codes, and any value outside these
     * four throws in onCreateViewHolder. The numbers only need to be distinct from one another.
     */
    companion object {
        private const val VIEW_TYPE_BRAND = 1
        private const val VIEW_TYPE_SUGGESTION = 2
        private const val VIEW_TYPE_PRODUCT = 3
        private const val VIEW_TYPE_EMPTY_LIST = 4
    }

    override fun getItemAt(position: Int): SearchListEntry {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers ResultItem and EmptyItem with no else, so the compiler treats these two
        // as every kind of entry. Within a result, Brand is tested before Product and Suggestion,
        // so the first matching class decides, and any other result class throws.
        return when (val item = currentList[position]) {
            is SearchItem.ResultItem -> {
                when {
                    item.result is Brand -> VIEW_TYPE_BRAND
                    item.result is Product -> VIEW_TYPE_PRODUCT
                    item.result is Suggestion -> VIEW_TYPE_SUGGESTION
                    else -> throw MochaSdkException("Item type not specified $item")
                }
            }

            is SearchItem.EmptyItem -> VIEW_TYPE_EMPTY_LIST
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than on the view type. The ResultItem casts hold
        // because getItemViewType gives the brand, product and suggestion types, whose holders
        // these are, only to result entries.
        when (holder) {
            is SearchBrandViewHolder -> {
                val resultItem = currentList[position] as SearchItem.ResultItem
                holder.bind(resultItem)
            }

            is SearchProductViewHolder -> {
                val resultItem = currentList[position] as SearchItem.ResultItem
                holder.bind(resultItem)
            }

            is SearchSuggestionViewHolder -> {
                val resultItem = currentList[position] as SearchItem.ResultItem
                holder.bind(resultItem)
            }

            is SeparatorViewHolder -> {
                // The separator is bound without the entry, so nothing from an EmptyItem reaches
                // the view.
                holder.bind()
            }

            else -> throw MochaSdkException("Unknown holder: $holder for position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets its own binding, inflated with attachToParent false because
        // RecyclerView attaches the view itself, along with the shared styles.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BRAND -> SearchBrandViewHolder(
                MochaViewHolderSearchBrandBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
                styles,
            )

            VIEW_TYPE_SUGGESTION -> SearchSuggestionViewHolder(
                MochaViewHolderSearchSuggestionBinding.inflate(inflater, parent, false),
                styles,
            )

            VIEW_TYPE_PRODUCT -> SearchProductViewHolder(
                MochaViewHolderSearchProductBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
                styles,
            )

            // EmptyItem entries map to this code, so an empty entry shows as a separator row.
            VIEW_TYPE_EMPTY_LIST -> SeparatorViewHolder(
                MochaViewHolderSeparatorBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
                styles,
            )

            else -> throw MochaSdkException("onCreateViewHolder::Unsupported view type: $viewType")
        }
    }
}
