package app.vibes.adapter

import android.view.View
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import vibes.VibeItem

/**
 * The vibes list's click listener for a media item (kind 0, the only kind the list uses): pulses
 * the item and reports it pressed.
 */
internal class ChatItem(
    private val kind: Int,
    private val holder: PlaceholderViewHolder,
    private val vibe: VibeItem.MediaView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.animator.start()
        holder.onVibePressed(vibe)
    }
}

/** An ad item was bound to its view: the ad counts as shown. */
internal fun NativeCustomFormatAd.onBound() = recordImpression()
