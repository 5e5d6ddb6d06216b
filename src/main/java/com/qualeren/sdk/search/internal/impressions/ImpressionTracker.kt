/*
 * Follows which search items are on screen in a RecyclerView and writes their hash codes, per
 * result type, into the shared ImpressionCounts. Attaching hooks three listeners: a global layout
 * listener on the root view, a scroll listener and an adapter data observer. Layout and scroll
 * events both run updateTracking, and adapter changes run reset. Only one view is followed at a
 * time. attach throws if a view is already attached, so callers use track, or call detach first.
 */
package com.qualeren.sdk.search.internal.impressions

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.internal.ItemProvider
import com.qualeren.sdk.search.internal.SearchItem
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.BrandType
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.ImpressionType
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.ProductType
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.QuickLinkType
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.RecentSearchType
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts.SuggestionType
import logging.AppLogger
import ui.input.AdapterChangeObserver

internal class ImpressionTracker(private val searchImpressions: ImpressionCounts) :
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null while detached. updateTracking then clears the lists through reset.
     */
    private var recyclerView: RecyclerView? = null
    private val scrollListener = ScrollListener { updateTracking() }
    private val dataObserver = AdapterChangeObserver { reset() }
    /**
     * Sets which lists reset clears. updateTracking writes all five types whatever this holds.
     */
    private var trackedTypes: Set<ImpressionType> = setOf()

    /**
     * Calling this when nothing is attached does nothing. The layout listener sits on the root
     * view's observer, so it is removed from there.
     */
    fun detach() {
        recyclerView?.let {
            it.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            it.adapter?.unregisterAdapterDataObserver(dataObserver)
            it.removeOnScrollListener(scrollListener)
        }
        recyclerView = null
    }

    fun attach(recyclerView: RecyclerView, trackedTypes: Set<ImpressionType>) {
        // Precondition: no view may be attached. Otherwise the old listeners would stay hooked to
        // a view this class can no longer reach.
        check(this.recyclerView == null) { "already tracking another view" }
        this.recyclerView = recyclerView
        this.trackedTypes = trackedTypes
        recyclerView.rootView.viewTreeObserver?.addOnGlobalLayoutListener(this)
        recyclerView.addOnScrollListener(scrollListener)
        // Only the adapter present at this moment is observed. An adapter set later never triggers
        // reset.
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
    }

    /** Starts tracking [recyclerView] for [types], leaving any view tracked before. */
    fun track(recyclerView: RecyclerView, types: Collection<ImpressionType>) {
        detach()
        attach(recyclerView, types.toSet())
    }

    /**
     * Reads the visible position range from the layout manager, then asks the adapter for each
     * item in that range. It unwraps result items to their model and adds each model's hash code
     * to the list for its class. Other layout managers give null here, and the method returns
     * without writing anything.
     */
    fun updateTracking() {
        if (recyclerView?.isShown == true) {
            val recyclerView = recyclerView ?: return
            val first = when (val lm = recyclerView.layoutManager) {
                is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
                is GridLayoutManager -> lm.findFirstVisibleItemPosition()
                else -> null
            }
            // -1 means no item is visible, for example an empty adapter. Nothing is recorded then.
            if (first == -1) {
                return
            }
            val last = when (val lm = recyclerView.layoutManager) {
                is LinearLayoutManager -> lm.findLastVisibleItemPosition()
                is GridLayoutManager -> lm.findLastVisibleItemPosition()
                else -> null
            }
            if (last == -1) {
                return
            }
            // For example, first = 2 and last = 5 looks up positions 2, 3, 4 and 5. Positions the
            // adapter has no item for are dropped.
            first ?: return
            last ?: return

            // Items in the visible range, with result wrappers unwrapped to their model
            val visible = (first..last)
                .mapNotNull { pos ->
                    (recyclerView.adapter as? ItemProvider)?.getItemAt(pos)
                }
                .map { item ->
                    when (item) {
                        is SearchItem.ResultItem -> item.result
                        else -> item
                    }
                }

            // Each call puts the new hashes in front of the stored list. Three suggestions visible
            // across two layout or scroll events give a count of 6, and only reset empties the
            // list.
            searchImpressions.impressions[SuggestionType] = visible.filterIsInstance<Suggestion>()
                .map { it.hashCode() }.let { impressions -> impressions + searchImpressions.impressions[SuggestionType].orEmpty() }.toList()
            searchImpressions.impressions[BrandType] = visible.filterIsInstance<Brand>()
                .map { it.hashCode() }.let { impressions -> impressions + searchImpressions.impressions[BrandType].orEmpty() }.toList()
            searchImpressions.impressions[ProductType] = visible.filterIsInstance<Product>()
                .map { it.hashCode() }.let { impressions -> impressions + searchImpressions.impressions[ProductType].orEmpty() }.toList()
            searchImpressions.impressions[QuickLinkType] = visible.filterIsInstance<QuickLink>()
                .map { it.hashCode() }.let { impressions -> impressions + searchImpressions.impressions[QuickLinkType].orEmpty() }.toList()
            // Recent searches arrive as plain String items, so they are matched by their string
            // class.
            searchImpressions.impressions[RecentSearchType] = visible.filterIsInstance<String>()
                .map { it.hashCode() }.let { impressions -> impressions + searchImpressions.impressions[RecentSearchType].orEmpty() }.toList()
        } else {
            // A hidden or detached view empties the tracked types' lists instead of recording
            // anything.
            reset()
        }
        // Logs the totals on both paths, after recording or after a reset.
        AppLogger.logger.apply {
            log("-->impressions")
            log("\tsuggestions = ${searchImpressions.suggestionCount()}")
            log("\tbrands = ${searchImpressions.brandCount()}")
            log("\tproducts = ${searchImpressions.productCount()}")
            log("\tquick links = ${searchImpressions.quickLinkCount()}")
            log("\trecent searches = ${searchImpressions.recentSearchCount()}")
            log("<--impressions")
        }
    }

    /**
     * Stores empty lists rather than removing the keys. Either way the counts read 0.
     */
    fun reset() {
        trackedTypes.forEach { impressionType -> searchImpressions.impressions[impressionType] = listOf() }
    }

    override fun onGlobalLayout() {
        updateTracking()
    }

    internal class ScrollListener(private val callback: () -> Unit) :
        RecyclerView.OnScrollListener() {
        /**
         * dx and dy are ignored. Every scroll step triggers a full update.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback()
        }
    }
}
