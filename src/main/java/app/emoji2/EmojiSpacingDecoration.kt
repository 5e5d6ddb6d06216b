/*
 * Pads each child of a RecyclerView by a margin picked once from the mode: a dimen resource for
 * Emoji, the shared preview margin otherwise. Top, bottom and left get the margin, with Emoji
 * halving the left, and only the last adapter position gets it on the right.
 */
package app.emoji2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import utils.CollectionUtils2

class EmojiSpacingDecoration(context: Context, @JvmField val mode: SpacingMode) : RecyclerView.ItemDecoration() {
    @JvmField
    val margin: Int = when (mode) {
        SpacingMode.Emoji -> context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin)
        SpacingMode.Standard,
        SpacingMode.Compact -> AppComponents.getPreviewVerticalMargin(context)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1), so it gets no right margin unless the
        // item count is zero.
        val position = parent.getChildAdapterPosition(view)
        outRect.top = margin
        // Only the last item gets a margin to the right
        outRect.right = if (position == state.itemCount - 1) margin else 0
        outRect.bottom = margin
        outRect.left = when (mode) {
            SpacingMode.Emoji -> CollectionUtils2.roundToInt(margin / 2f)
            SpacingMode.Standard,
            SpacingMode.Compact -> margin
        }
    }
}
