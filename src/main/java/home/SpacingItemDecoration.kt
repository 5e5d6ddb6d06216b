/*
 * Puts half the spacing on each inner side of list items, so neighbours end up one full spacing
 * apart and the outer edges get none.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount
        // With spacing 16 and three items, the first gets right 8, the middle gets left and right
        // 8, and the last gets left 8. An odd spacing of 15 gives 7 + 7. With no adapter, the
        // right offset is always set.
        if (position > 0) outRect.left = spacing / 2
        if (itemCount == null || position < itemCount - 1) outRect.right = spacing / 2
    }
}
