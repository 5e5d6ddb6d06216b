/*
 * Routes a view click to one action chosen by a fixed integer id, casting target to the type that
 * id expects, so a mismatched target throws ClassCastException. Ids 0 to 3 handle the toolbar
 * return button, a section adapter, a theme button and a search suggestion; any other id treats
 * target as a no-argument function and calls it.
 */
package app.toolbar

import analytics.AnalyticsEvent
import android.view.View
import app.di2.AppDependencies
import app.theme.picker.ThemeButtonViewImpl
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import catalog.SelectableItem as VibesSectionView
import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder
import vibes.VibesSectionAdapter

/**
 * Click listener that dispatches on [id] to the matching action for [target].
 */
class ClickDispatcher(
    val target: Any,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> (target as ToolbarView).run {
                // The return tap is logged only when the current page has analytics info, but the
                // navigator is reset either way.
                navigator.currentPage()?.analytics?.let { screen ->
                    AppDependencies.Holder.component.analytics().logEvent(
                        AnalyticsEvent("bli_return_button", 4).apply {
                            putString("name", "return")
                            putString("screen_name", screen.screenName)
                            screen.screenType?.let { putString("screen_type", it) }
                        }
                    )
                }
                navigator.reset()
            }

            1 -> (target as VibesSectionAdapter).run {
                // The clicked view's tag must hold the section item, or the cast throws.
                val item = view.tag as VibesSectionView
                sectionSelectedListener(item)
            }

            2 -> (target as ThemeButtonViewImpl).dismiss()
            3 -> (target as SearchSuggestionViewHolder).run {
                // A click on a holder with no bound suggestion does nothing.
                suggestion?.let { suggestion ->
                    viewModel.onClickSuggestionCoroutine(suggestion.text, adapterPosition)
                }
            }

            else -> {
                (target as () -> (Any)).invoke()
            }
        }
    }
}
