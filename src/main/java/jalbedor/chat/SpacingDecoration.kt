/*
 * Adds one spacing value to the left, right and bottom of every item, and to the top of the first
 * item only.
 */
package jalbedor.chat

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

internal class SpacingDecoration(context: Context, px: Int) : RecyclerView.ItemDecoration() {

    /**
     * Density is rounded before multiplying. For example, density 2.75 rounds to 3, so px 8 gives
     * 24 pixels.
     */
    private val spacing = context.resources.displayMetrics.density.roundToInt() * px

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Only the first item gets a top gap. Every other item relies on the bottom gap of the
        // item above, so gaps are not doubled.
        if (position == 0) {
            outRect.top = spacing
        }
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing
    }
}
