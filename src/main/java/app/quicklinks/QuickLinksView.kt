/*
 * A horizontal RecyclerView of quick links that sets up its adapter, layout manager and spacing.
 * Callers set onItemClicked and feed lists through submitLinks.
 */
package app.quicklinks

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import quicklinks.QuickLinksPluginTheme

class QuickLinksView(context: Context) : RecyclerView(context, null, 0) {

  /**
   * The lambda reads onItemClicked at click time, so replacing the property later still takes
   * effect.
   */
  private val quickLinksAdapter by lazy { QuickLinksAdapter { onItemClicked(it) } }

  var onItemClicked: (Int) -> Unit = {}

  init {
    layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    adapter = quickLinksAdapter
    addItemDecoration(QuickLinksSpacingDecoration(context))
  }

  fun applyTheme(theme: QuickLinksPluginTheme) {
    setBackgroundColor(theme.listBackgroundColor)
    quickLinksAdapter.theme = theme
    // Rebinding every item makes onBindViewHolder apply the new label color.
    quickLinksAdapter.notifyItemRangeChanged(0, quickLinksAdapter.itemCount)
  }

  fun submitLinks(list: List<QuickLinkItem>) {
    quickLinksAdapter.submitList(list)
  }

}
