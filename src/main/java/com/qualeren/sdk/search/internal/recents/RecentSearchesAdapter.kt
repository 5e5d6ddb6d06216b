/*
 * Shows recent search strings in a RecyclerView list, styles each row from the search theme, and
 * reports row taps and remove taps through two optional callbacks. Rows are diffed by plain string
 * equality, and each item can also be read by position through ItemProvider.
 */
package com.qualeren.sdk.search.internal.recents

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaRecentSearchListItemBinding
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.internal.ItemProvider
import com.qualeren.sdk.search.internal.theme.SearchTheme

internal class RecentSearchesAdapter(
    private val styles: SearchTheme
) : ListAdapter<String, RecentSearchesAdapter.RecentSearchViewHolder>(SearchDiffCallback()),
    ItemProvider {

    class RecentSearchViewHolder(val binding: MochaRecentSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.a)

    /**
     * Read at click time, so it can be set after rows are bound; when null, taps do nothing.
     */
    var onSearchSelected: ((String) -> Unit)? = null
    @JvmField var onSearchRemoved: ((String) -> Unit)? = null

    override fun getItemAt(position: Int): Any {
        return getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val binding = MochaRecentSearchListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        binding.b.setTextColor(styles.getTintColor())
        // Both tints are computed alike from the theme tint; binding.c and binding.d get them as
        // SRC_IN filters.
        val removeTint = colorWithAlpha(
            styles.getTintColor(),
            60
        )
        // BlendModeColorFilter needs API 29 (Q); older devices fall back to the PorterDuff mode
        // overload with the same SRC_IN mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.c.colorFilter = BlendModeColorFilter(removeTint, BlendMode.SRC_IN)
        } else {
            binding.c.setColorFilter(removeTint, PorterDuff.Mode.SRC_IN)
        }
        val iconTint = colorWithAlpha(
            styles.getTintColor(),
            60
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.d.colorFilter = BlendModeColorFilter(iconTint, BlendMode.SRC_IN)
        } else {
            binding.d.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }

        return RecentSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val search = getItem(position)
        // The clicked string is captured on each bind, so a recycled holder reports its current
        // item, not an earlier one.
        holder.binding.b.text = search
        holder.binding.a.setOnClickListener {
            onSearchSelected?.invoke(search)
        }
        holder.binding.c.setOnClickListener {
            onSearchRemoved?.invoke(search)
        }
    }

    class SearchDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings act as their own identity, so a reordered list, such as a repeat search moved to
         * the front, animates as a move.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
