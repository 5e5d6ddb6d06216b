/*
 * Feeds a RecyclerView with skeleton placeholder cards that never run out. Each created cell is an
 * image view 70% as wide as the parent, with a clipped background drawable. Each bind gives the
 * cell a fresh skeleton drawable from the styles. placeholderEnabled is read at bind time, so
 * changing it only affects cards bound afterwards.
 */
package app.mivilor

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R

internal class ItemListAdapter(private val styles: MiviLorStyles) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {
    internal var placeholderEnabled = true

    // Placeholder list that never runs out of items.
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ItemViewHolder, index: Int) {
        holder.image.showPlaceholder(styles.createSkeletonDrawable(), placeholderEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val imageView = PlaceholderImageView(parent.context).apply {
            // With a parent 1000 px wide, each card is 700 px wide and as tall as the parent.
            layoutParams = RecyclerView.LayoutParams(
                    (parent.width * 0.7f).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = ContextCompat.getDrawable(parent.context, R.drawable.mocha_social_hub_item_list_background)!!
            clipToOutline = true
        }
        return ItemViewHolder(imageView)
    }

    class ItemViewHolder(val image: PlaceholderImageView) : RecyclerView.ViewHolder(image)
}
