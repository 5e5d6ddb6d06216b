/*
 * Holds one fixed-width placeholder image view with its pulse animator, loading drawables and
 * press callback.
 */
package app.vibes.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui.VibeAnimatorFactory
import com.qualeren.keyboard.utils.PlaceholderImageView
import vibes.VibeView

/**
 * [RecyclerView.ViewHolder] for a [VibeView.MediaView]
 */
class PlaceholderViewHolder(
    val image: PlaceholderImageView,
    vibeAnimatorFactory: VibeAnimatorFactory,
    val width: Int,
    val styles: KeyboardDrawables,
    val onVibePressed: (VibeView) -> Unit,
) : RecyclerView.ViewHolder(image) {

    val animator = vibeAnimatorFactory.createPulseAnimator(image)

    init {
        // The adapter replaces this height on each bind.
        image.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The inner image adjusts its bounds to keep the drawable's aspect ratio.
        image.image.adjustViewBounds = true
    }
}
