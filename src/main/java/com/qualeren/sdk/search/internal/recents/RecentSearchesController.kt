/*
 * Wires the recent-searches block: it tints the block's views from the theme, installs the list
 * adapter, passes the caller's remove and select handlers to it, and ties impression tracking to
 * the list's window attachment. Callers then push visibility and items through
 * setVisibilityAndItems.
 */
package com.qualeren.sdk.search.internal.recents

import android.content.res.ColorStateList
import android.view.View
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaRecentSearchesBinding
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.RecentSearchClickHandler
import com.qualeren.sdk.search.RecentSearchRemovedHandler
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.theme.SearchTheme

internal class RecentSearchesController(
    val binding: MochaRecentSearchesBinding,
    styles: SearchTheme,
    searchImpressions: ImpressionCounts,
    onRemoved: RecentSearchRemovedHandler,
    onSelected: RecentSearchClickHandler
) {
    val adapter = RecentSearchesAdapter(styles)
    val impressions = ImpressionTracker(searchImpressions)

    init {
        binding.h.setTextColor(colorWithAlpha(styles.getTintColor(), 40))
        binding.c.setTextColor(colorWithAlpha(styles.getTintColor(), 40))
        binding.d
            .imageTintList = ColorStateList.valueOf(colorWithAlpha(styles.getTintColor(), 25))
        binding.b.setBackgroundColor(colorWithAlpha(styles.getTintColor(), 25))
        binding.g.adapter = adapter

        // Start tracking impressions once the list is attached
        with(binding.g) {
            // A list that is already attached will get no attach event, so tracking starts
            // immediately.
            if (isAttachedToWindow) {
                impressions.attach(this, setOf(ImpressionCounts.Source.RecentSearches))
            } else {
                addOnAttachStateChangeListener(RecentSearchesAttachListener(this, this@RecentSearchesController))
            }
        }

        // Stop tracking once the list leaves the window
        with(binding.g) {
            if (!isAttachedToWindow) {
                impressions.detach()
            } else {
                addOnAttachStateChangeListener(RecentSearchesDetachListener(this, this@RecentSearchesController))
            }
        }

        // The adapter reads these only when a row is tapped, so setting them last still covers
        // every row.
        adapter.onSearchRemoved = onRemoved
        adapter.onSearchSelected = onSelected
    }

    /** Shows the recent searches block with [items], or hides it. */
    fun setVisibilityAndItems(visible: Boolean, items: List<String>) {
        // Hidden when the flag is false or items is empty; for example, true with an empty list
        // gives GONE. The list is submitted either way, so the adapter stays current.
        binding.root.visibility = if (visible && items.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(items)
    }
}
