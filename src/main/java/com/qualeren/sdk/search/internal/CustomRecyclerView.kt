/*
 * A RecyclerView that, while attached to a window, registers QA dump handlers for brand and
 * suggestion rows with the view model's QA repository and removes them on detach. Each handler
 * calls reportQaPositions, which walks the visible positions, keeps rows whose view holder matches
 * the target, records each row's screen bounds with its text and link, and writes the list to a
 * file. In the layout editor the view model is never fetched, and both lifecycle hooks return
 * early.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.internal.repository.qa.QaDumpHandler
import com.qualeren.sdk.internal.repository.qa.QaRepository.DumpTarget
import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewList
import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder
import injection.SearchWidgetInjector

 class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    internal lateinit var viewModel: SearchWidgetViewModel

    init {
        // Skipped in edit mode, which leaves viewModel uninitialized, so every later use is
        // guarded by isInEditMode.
        if (!isInEditMode) {
            val di = SearchWidgetInjector.searchWidget as SearchComponent
            viewModel = di.viewModel.get()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return

        // Handlers are keyed by target, so another attached instance replaces these, and detaching
        // either one removes both entries.
        viewModel.dependencies.repositories.qaRepository.handlers.put(DumpTarget.BRANDS, object : QaDumpHandler {
            override fun dump() = reportQaPositions(this@CustomRecyclerView, DumpTarget.BRANDS)
        })

        viewModel.dependencies.repositories.qaRepository.handlers.put(DumpTarget.SUGGESTIONS, object : QaDumpHandler {
            override fun dump() = reportQaPositions(this@CustomRecyclerView, DumpTarget.SUGGESTIONS)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return

        viewModel.dependencies.repositories.qaRepository.handlers.remove(DumpTarget.BRANDS)
        viewModel.dependencies.repositories.qaRepository.handlers.remove(DumpTarget.SUGGESTIONS)
    }

    companion object {
        // Records the on-screen bounds of the visible items of the given type for QA
        @JvmStatic
        fun reportQaPositions(rv: CustomRecyclerView, type: DumpTarget) {
            val view = QaViewList(type.label)
            val location = IntArray(2)
            // Needs a LinearLayoutManager (ArrestedLinearLayoutManager qualifies), and the range
            // includes both the first and last visible positions.
            for (pos in (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..(rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
                val holder = rv.findViewHolderForAdapterPosition(pos) ?: continue
                // Rows of the other type are skipped, so a list mixing brands and suggestions
                // reports only the requested kind.
                if (!(type === DumpTarget.BRANDS && holder is SearchBrandViewHolder || type === DumpTarget.SUGGESTIONS && holder is SearchSuggestionViewHolder)) {
                    continue
                }

                val v = holder.itemView
                v.getLocationOnScreen(location)
                val left = location[0].toFloat()
                val top = location[1].toFloat()
                // Example: screen location (10, 200) with v.width 300 and v.height 500 gives right
                // 310 and bottom 700.
                val right = left + v.width
                val bottom = top + v.height

                var text: String? = null
                var url: String? = null

                // If the holder has no brand or suggestion bound, text and url stay null.
                if (type === DumpTarget.BRANDS && holder is SearchBrandViewHolder) {
                    // do we need the router to resolve the url?
                    text = holder.brand?.shortName
                    url = holder.brand?.link?.url
                }
                else if (type === DumpTarget.SUGGESTIONS && holder is SearchSuggestionViewHolder) {
                    text = holder.suggestion?.text
                    holder.suggestion?.let {
                        // Suggestion links are resolved by the view model from the suggestion
                        // text, while brand links are read as stored.
                        url = rv.viewModel.resolveSuggestionUrl(it.text)
                    }
                }

                view.positions.add(
                    QaViewPosition(text, url, left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                )
            }

            // Called even when no row matched, with an empty positions list.
            view.writeToFile(rv.context)
        }
    }

}
