/*
 * Holds a placeholder image for one media vibe in the list; its height is fixed to the given width
 * value at creation, and the adapter later sets the width from the item's ratio.
 */
package app.vibes

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardDrawables
import com.qualeren.keyboard.framework.vibes.internal.vibes.VibeView
import com.qualeren.keyboard.utils.PlaceholderImageView

class MediaViewHolder(
    val image: PlaceholderImageView,
    val styles: KeyboardDrawables,
    val width: Int,
    val onVibeClicked: (VibeView) -> Unit
) :
    RecyclerView.ViewHolder(image) {
    init {
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            width
        )
        image.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    companion object {
        /**
         * The view type the adapter returns for media items and matches when it creates holders.
         */
        const val MEDIA_VIEW_TYPE = 0
    }
}
