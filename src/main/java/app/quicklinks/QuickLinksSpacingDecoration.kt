/*
 * Spaces the quick-link cells: the full resource margin above and below, half of it on inner
 * sides, and the full margin on the list's outer left and right edges.
 */
package app.quicklinks

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R
import kotlin.math.roundToInt

internal class QuickLinksSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

  private val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_list_vertical_margin)

  /**
   * A margin of 15 px gives 7.5, which rounds to 8.
   */
  private val horizontalMargin = (verticalMargin / 2f).roundToInt()

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    // Views being removed have no adapter position; their offsets stay zero.
    if (position == RecyclerView.NO_POSITION) return
    outRect.top = verticalMargin
    outRect.bottom = verticalMargin
    outRect.left = horizontalMargin
    outRect.right = horizontalMargin
    // Position 0 is matched first, so with a single item only its left side gets the full margin
    // and its right side stays at half.
    when (position) {
      0 -> {
        outRect.left = verticalMargin
      }
      state.itemCount - 1 -> {
        outRect.right = verticalMargin
      }
    }
  }

}
