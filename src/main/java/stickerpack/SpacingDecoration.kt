/*
 * Sets the gaps around each RecyclerView item: layoutType 0 pads every side equally, and any other
 * value gives every item a bottom gap and only even adapter positions a right gap.
 */
package stickerpack

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val spacing: Int,
    private val layoutType: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (layoutType) {

            // Same spacing on every side
            0 -> {
                outRect.apply {
                    left = spacing
                    right = spacing
                    top = spacing
                    bottom = spacing
                }
            }
            // Spacing at the bottom, and on the right of even positions only
            else -> {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = 0
                // For positions 0, 1 and 2, the right gap is spacing, 0 and spacing; a view
                // without an adapter position (-1) gets 0.
                outRect.right = if (position % 2 == 0) spacing else 0
                outRect.bottom = spacing
                outRect.left = 0
            }
        }
    }
}
