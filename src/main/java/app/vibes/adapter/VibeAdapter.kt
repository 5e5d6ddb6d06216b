/*
 * Shows media items and ads in a grid of equal-width cells, diffing with VibeDiffCallback in kind
 * 0, which compares items by equality. The view type picks the holder: 0 builds a
 * PlaceholderViewHolder, 1 an AdViewHolder, both at one cell width computed when the first holder
 * is created. Each bind sets the cell height from the item's aspect ratio and wires click
 * handling, and recycling ends any running pulse animator.
 */
package app.vibes.adapter

import android.animation.Animator
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gifs.VibeAdLayout
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui.VibeAnimatorFactory
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.round
import kotlin.math.roundToInt
import vibes.VibePressedReference
import vibes.VibeItem as VibeView

/**
 * [androidx.recyclerview.widget.ListAdapter] for [VibeView]s
 */
internal class VibeAdapter(
    private val vibeAnimatorFactory: VibeAnimatorFactory,
    private val onVibePressed: VibePressedReference,
    private val styles: KeyboardDrawables,
    private val columns: Int,
) : ListAdapter<VibeView, RecyclerView.ViewHolder>(VibeDiffCallback<VibeView>(0)) {

    /**
     * Reads the pulse animator of either holder type, and other holders have none.
     */
    private val RecyclerView.ViewHolder.animator: Animator?
        get() = when (this) {
            is PlaceholderViewHolder -> animator
            is AdViewHolder -> animator
            else -> null
        }

    /**
     * These codes must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is VibeView.AdView -> 1
        is VibeView.MediaView -> 0
    }

    /**
     * Zero means the width is not yet computed, and onCreateViewHolder fills it.
     */
    private var itemWidth: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Reset so that a newly attached RecyclerView gets a width from its own size.
        itemWidth = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlaceholderViewHolder -> {
                val vibe = getItem(position) as VibeView.MediaView

                val view = holder.image
                val width = holder.width

                view.layoutParams = (view.layoutParams).apply {
                    // The height is truncated, so a 524 px cell with ratio 0.75 gets a height of
                    // 698.
                    height = (width / vibe.widthHeightRatio).toInt()
                }

                view.loadImage(holder.styles.skeletonLoaderDrawable, vibe.previewFormat.url, PlaceholderImageView.defaultScaleType)

                view.setOnClickListener(ChatItem(0, holder, vibe))
                view.contentDescription = vibe.vibe.name
            }
            is AdViewHolder -> {
                val ad = getItem(position) as VibeView.AdView
                val data = ad.data

                val widthHeightRatio : Float = data.width.toFloat() / data.height

                val view = holder.adView

                view.layoutParams = (view.layoutParams).apply {
                    // The height is rounded, so a 300x250 ad (ratio 1.2) in a 524 px cell gets
                    // 437.
                    height = holder.adWidth.div(widthHeightRatio).roundToInt()
                }

                // Throws IllegalArgumentException if the ad has no slot, and otherwise the slot
                // becomes the layout's adListener.
                val slot = requireNotNull(ad.adSlot).also {
                    view.adListener = it
                }

                view.adView.setMediaContent(slot.mediaContent)

                // Called only after the listener and the media content are in place.
                slot.onBound()

                holder.adView.onAdClicked = AdClickAction(holder, ad)
            }
            else -> error("${holder.javaClass} unknown")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemWidth == 0) {
            // Example: a width of 1080, padding of 16 on each side and 2 columns give 524. A
            // result of 0 is recomputed on the next create.
            itemWidth = round(
                (parent.width.toFloat() - parent.paddingLeft - parent.paddingRight)
                    .div(columns)
            ).toInt()
        }

        return when (viewType) {
            0 -> {
                PlaceholderViewHolder(
                    image = PlaceholderImageView(parent.context),
                    vibeAnimatorFactory = vibeAnimatorFactory,
                    width = itemWidth,
                    styles = styles,
                    onVibePressed = onVibePressed
                )
            }
            1 -> AdViewHolder(
                adWidth = itemWidth,
                adView = VibeAdLayout(parent.context),
                vibeAnimatorFactory = vibeAnimatorFactory,
                onVibePressed = onVibePressed
            )
            else -> throw IllegalArgumentException("$viewType not one of ${listOf(0, 1)}")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.animator?.run {
            // end() jumps to the final state, so the reused view does not keep pulsing.
            if (isRunning) end()
        }
    }
}
