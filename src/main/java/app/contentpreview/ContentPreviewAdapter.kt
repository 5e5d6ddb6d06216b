package app.contentpreview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardDrawables
import app.vibes.adapter.VibeDiffCallback
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.roundToInt
import vibes.VibeItem

/**
 * The content preview row of a GIF or sticker panel: each item is drawn [itemHeight] high and as
 * wide as its aspect ratio gives, shows the skeleton until its preview loads, and reports a tap to
 * [onVibePressed].
 */
class ContentPreviewAdapter(
    private val itemHeight: Int,
    private val onVibePressed: (VibeItem) -> Unit,
    private val styles: KeyboardDrawables,
) : ListAdapter<VibeItem, ContentPreviewAdapter.PreviewHolder>(VibeDiffCallback<VibeItem>(0)) {

    class PreviewHolder(val image: PlaceholderImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder =
        PreviewHolder(PlaceholderImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(itemHeight, itemHeight)
        })

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        val item = getItem(position)
        val (ratio, url) = when (item) {
            is VibeItem.MediaView -> item.widthHeightRatio to item.previewFormat.url
            is VibeItem.AdView -> item.data.width.toFloat() / item.data.height to item.data.url
        }
        holder.image.layoutParams = holder.image.layoutParams.apply {
            height = itemHeight
            width = if (ratio.isFinite() && ratio > 0f) (itemHeight * ratio).roundToInt() else itemHeight
        }
        holder.image.loadImage(styles.skeletonLoaderDrawable, url, PlaceholderImageView.defaultScaleType)
        holder.image.setOnClickListener { onVibePressed(item) }
        holder.image.contentDescription = (item as? VibeItem.MediaView)?.vibe?.name // as the panel's grid describes it
    }
}
