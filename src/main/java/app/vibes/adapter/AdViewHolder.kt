/*
 * Holds one fixed-width ad layout and a pulse animator that the factory builds for that layout.
 */
package app.vibes.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gifs.VibeAdLayout
import app.keyboard.ui.VibeAnimatorFactory
import vibes.VibeView

/**
 * [RecyclerView.ViewHolder] for a [VibeView.AdView]
 */
class AdViewHolder(
    val adView: VibeAdLayout,
    vibeAnimatorFactory: VibeAnimatorFactory,
    val adWidth: Int,
    val onVibePressed: (VibeView) -> Unit,
) : RecyclerView.ViewHolder(adView) {

    val animator = vibeAnimatorFactory.createPulseAnimator(adView)

    init {
        // Height wraps content here, and the adapter replaces it on each bind.
        adView.layoutParams = ViewGroup.LayoutParams(adWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
