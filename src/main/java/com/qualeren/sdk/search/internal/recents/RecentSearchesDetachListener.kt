/*
 * One-shot listener that stops the controller's impression tracking when the list leaves its
 * window, unregistering itself first; attach events are ignored.
 */
package com.qualeren.sdk.search.internal.recents

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecentSearchesDetachListener(
    private val view: RecyclerView,
    private val controller: RecentSearchesController
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // no-op
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        controller.impressions.detach()
    }
}
