/*
 * Holds an ad layout for the vibe list, fixing its height to the given maximum while its width
 * wraps until binding sets it.
 */
package app.vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gifs.VibeAdLayout
import com.qualeren.keyboard.framework.vibes.internal.vibes.VibeView

class AdViewHolder(
    val view: VibeAdLayout,
    val maxWidth: Int,
    val onVibeClicked: (VibeView) -> Unit
) :
    RecyclerView.ViewHolder(view) {
    init {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            maxWidth
        )
    }
}
