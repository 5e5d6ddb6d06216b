/*
 * Feeds a banner pager from a fixed list. With two or more items it reports Int.MAX_VALUE
 * positions and maps each one back into the list by remainder, so scrolling seems endless. Each
 * bound image loads its banner over a placeholder and passes its item to the listener on click.
 */
package app.feed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import home.BannerItem
import util.CursorUtil

class PlaceholderAdapter(
    private val items: List<BannerItem>,
    @JvmField val listener: (BannerItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ImageHolder(val image: PlaceholderImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int {
        if (items.isEmpty()) {
            return 0
        }
        if (items.size == 1) {
            return 1
        }
        // Infinite scrolling.
        return Int.MAX_VALUE
    }

    /**
     * Captured once at construction, so later changes to the list's size are not reflected here.
     */
    private val itemCount = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val image = PlaceholderImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        image.image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageHolder

        // With three items, position 7 gives 7 % 3 = 1, the second item. An empty list reports
        // zero items and is never bound, so the remainder never divides by zero.
        val item = items[position % itemCount]
        val placeholder = CursorUtil.placeholderDrawable(imageHolder.itemView.context)
        val image = item.image.url
        imageHolder.image.loadImage(placeholder, image, ImageView.ScaleType.CENTER_CROP)

        imageHolder.image.setOnClickListener { listener(item) }
    }

    /** Builds the home banner pager's adapter (HomeFragment's injected factory). */
    interface Factory {
        fun create(items: List<BannerItem>, listener: (BannerItem) -> Unit) = PlaceholderAdapter(items, listener)
    }

    companion object : Factory
}
