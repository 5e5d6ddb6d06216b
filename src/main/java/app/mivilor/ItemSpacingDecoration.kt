/*
 * Adds spacing pixels to the left of every item except the first, so gaps appear only between
 * items; a view with no adapter position (-1) gets none.
 */
package app.mivilor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemSpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.left = spacing
        }
    }
}
