/*
 * Shows a list of quick links in a RecyclerView, where every row uses one view type derived from
 * the adapter's type setting. ListAdapter diffs each submitted SearchListEntry list with
 * VibeDiffCallback. getItemViewType accepts only result entries holding a QuickLink, and
 * onCreateViewHolder builds the quick link holder for view type 0. onBindViewHolder fills in the
 * title, its padding and a thumbnail sized from numbers in its URL. Each click and each bind are
 * reported to the two callbacks passed to the constructor.
 */
package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vibes.adapter.VibeDiffCallback
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderQuickLinkBinding
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.QuickLinkViewHolder
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper
import com.qualeren.sdk.widgets.Thumbnail

/**
 * styles and viewHolderHelper go to every QuickLinkViewHolder this adapter creates, and
 * viewHolderHelper also loads each thumbnail during binding.
 */
internal class QuickLinkAdapter(
    private val styles: SearchTheme,
    private val viewHolderHelper: ViewHolderHelper,
    private val onLinkClick: (QuickLink, Int) -> Unit,
    private val onLinkShown: (QuickLink) -> Unit,
) : ListAdapter<SearchListEntry, RecyclerView.ViewHolder>(VibeDiffCallback<SearchListEntry>(1)),
    ItemProvider {

    /**
     * Starts at 1, the code the setter gives HORIZONTAL_SCROLL, and only the setter changes it
     * afterwards.
     */
    private var itemViewType = 1

    /** How the list shows: the horizontal row of links, or loading (nothing to show). */
    enum class Type { HORIZONTAL_SCROLL, DATA_LOADING }

    /** The list's [Type], held as its 1-based code in itemViewType. */
    var type: Type
        get() = Type.values()[SearchEventHelper.comparisonOrder(itemViewType)]
        set(value) {
            // The code is the ordinal plus one, so HORIZONTAL_SCROLL stores 1 and DATA_LOADING
            // stores 2. The setter only stores the code, so rows already shown keep their view
            // type until RecyclerView asks for it again.
            itemViewType = value.ordinal + 1
        }

    /**
     * Serves ItemProvider by reading straight from the list the ListAdapter currently holds.
     */
    override fun getItemAt(position: Int): SearchListEntry {
        return getItem(position)
    }

    /**
     * Every row gets the same view type, derived from itemViewType. An entry that is not a
     * ResultItem holding a QuickLink throws MochaSdkException instead of falling back to a
     * default.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        when (item) {
            is SearchItem.ResultItem -> {
                return when (item.result) {
                    is QuickLink -> SearchEventHelper.comparisonOrder(itemViewType)
                    else -> throw MochaSdkException("Item type not allowed ${item::class.java}")
                }
            }
            else -> throw MochaSdkException("Item type not allowed ${item::class.java}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quickLinkHolder = holder as QuickLinkViewHolder
        // These casts hold because getItemViewType has already thrown for any other kind of entry
        // at this position.
        val quickLink = (currentList[position] as SearchItem.ResultItem).result as QuickLink
        with(quickLinkHolder.binding) {
            textViewTitle.text = quickLink.title
            // Top padding of the title comes from the holder's margin dimension.
            textViewTitle.apply {
                val titleTopMargin = quickLinkHolder.itemView.resources.getDimensionPixelSize(
                    quickLinkHolder.titleMarginRes
                )
                setPadding(
                    paddingLeft,
                    titleTopMargin,
                    paddingRight,
                    paddingBottom,
                )
            }

            root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so a
                // link that moved after binding reports where it is now. NO_POSITION, as for a
                // removed holder, drops the click.
                val currentPosition = quickLinkHolder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onLinkClick.invoke(quickLink, currentPosition)
                }
            }

            // The thumbnail URL carries its size as "w_<n>" and "h_<n>".
            val (width, height) = quickLink.thumbnail?.let {
                // For example, a thumbnail containing "w_120" and "h_80" gives 120 by 80. Digits
                // must follow each marker directly, or that side is 0. A null thumbnail gives 0 by
                // 0.
                val weight = it.substringAfter("w_").takeWhile(Char::isDigit).toIntOrNull() ?: 0
                // Only the first "h_" in the string is read.
                val height = it.substringAfter("h_").takeWhile(Char::isDigit).toIntOrNull() ?: 0
                weight to height
            } ?: (0 to 0)

            imageView.apply {
                // The layout params take the URL numbers after dpToPx, while loadThumbnail gets
                // them unconverted. A side of 0 leaves the image view 0 in that direction.
                layoutParams.width = width.dpToPx()
                layoutParams.height = height.dpToPx()
                viewHolderHelper.loadThumbnail(
                    this,
                    width,
                    height,
                    quickLink.thumbnail,
                    Thumbnail.Shape.DEFAULT,
                )
            }
            // Runs on every bind, so a link that is scrolled away and back, or rebound after a
            // list change, is reported again.
            onLinkShown.invoke(quickLink)
        }
    }

    /**
     * Only view type 0 gets a holder, so rows appear only when the value getItemViewType derives
     * from itemViewType is 0; any other value throws. The binding is inflated unattached because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MochaViewHolderQuickLinkBinding.inflate(inflater, parent, false)
        return when (viewType) {
            0 -> QuickLinkViewHolder(binding, styles, viewHolderHelper)
            else -> throw MochaSdkException("unexpected type $viewType")
        }
    }
}
