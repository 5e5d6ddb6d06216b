/*
 * One-shot listener that starts impression tracking on the controller's list the first time the
 * list attaches to a window, using the recent-searches source. It unregisters itself first, so
 * later attaches do not start tracking again.
 */
package com.qualeren.sdk.search.internal.recents

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts

internal class RecentSearchesAttachListener(
    private val view: RecyclerView,
    private val controller: RecentSearchesController
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        with(controller) {
            impressions.attach(
                binding.g,
                setOf(ImpressionCounts.Source.RecentSearches)
            )
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // no-op
    }
}
