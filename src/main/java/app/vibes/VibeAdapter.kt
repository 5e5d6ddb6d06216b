/*
 * Shows a list of vibes in which each item is either media or an ad, choosing a holder type per
 * item. The view type decides which holder is created, and binding sizes each view from its fixed
 * height and the item's aspect ratio, loads media previews or attaches ad content, and routes
 * clicks to the shared callback.
 */
package app.vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gifs.VibeAdLayout
import app.keyboard.ui.KeyboardDrawables
import app.vibes.adapter.VibeDiffCallback
import vibes.ContentVibePressedReference
import vibes.VibeItem as VibeView
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.roundToInt

class VibeAdapter(
    val width: Int,
    val onVibeClicked: ContentVibePressedReference,
    val styles: KeyboardDrawables
) : ListAdapter<VibeView, RecyclerView.ViewHolder>(
    VibeDiffCallback(0)
) {

    override fun getItemViewType(position: Int): Int {
        // Media items map to type 0 and ads map to type 1, and onCreateViewHolder turns these back
        // into holders.
        return when (getItem(position)) {
            is VibeView.MediaView -> MediaViewHolder.MEDIA_VIEW_TYPE
            // ad view type
            is VibeView.AdView -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaViewHolder -> {
                val vibe = getItem(position) as VibeView.MediaView

                with(holder.image) {
                    val params = layoutParams as ViewGroup.LayoutParams
                    // The holder fixed the height to width, so a ratio of 1.5 with a width of 200
                    // gives 300 pixels.
                    params.width = (holder.width * vibe.widthHeightRatio).toInt()

                    layoutParams = params
                    loadImage(
                        holder.styles.skeletonLoaderDrawable,
                        vibe.previewFormat.url,
                        PlaceholderImageView.defaultScaleType
                    )
                    setOnClickListener { onVibeClicked(vibe) }
                }
            }
            is AdViewHolder -> {
                val vibe = getItem(position) as VibeView.AdView

                // Float division keeps the ratio exact, so 320 by 160 gives 2.0 and a maxWidth of
                // 150 becomes 300 wide.
                val width = vibe.data.width.toFloat() / vibe.data.height
                val params = holder.view.layoutParams as ViewGroup.LayoutParams

                val adView = holder.view

                params.width = (holder.maxWidth * width).roundToInt()
                adView.layoutParams = params

                // Throws if the ad item carries no ad slot.
                val chatItem = requireNotNull(vibe.adSlot)
                adView.adListener = chatItem

                val mediaContent = chatItem.getMediaContent()
                adView.adView.setMediaContent(mediaContent)

                // Reports the ad as displayed on every bind, including rebinds of the same item.
                chatItem.onDisplayed()

                adView.onAdClicked = {
                    holder.onVibeClicked(vibe)
                }
            }
            else -> {
                // Only the two holder kinds built in onCreateViewHolder are expected here.
                error("${holder::class.java} unknown")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            MediaViewHolder.MEDIA_VIEW_TYPE -> {
                MediaViewHolder(
                    PlaceholderImageView(parent.context),
                    this.styles,
                    width,
                    onVibeClicked
                )
            }
            // Any type other than 0 or 1 falls through and throws.
            1 -> {
                AdViewHolder(
                    VibeAdLayout(parent.context),
                    width,
                    onVibeClicked
                )
            }
            else -> throw IllegalArgumentException("$viewType not one of " + listOf(0, 1))
        }
    }
}
