/*
 * Shows Wallpaper items in a RecyclerView, each as a PlaceholderImageView loading its thumbnail,
 * and passes the clicked item to onItemClick. The caller swaps in the whole wallpapers list after
 * dispatching diff updates. Item count, binding and clicks all read whichever list is current at
 * that moment. Each holder keeps the placeholder drawable made for it when it was created and
 * reuses it on every bind.
 */
package app.wallpapers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import util.CursorUtil
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R

class WallpaperAdapter(
    val onItemClick: (Wallpaper) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this list does not notify the adapter. The fragment dispatches DiffUtil updates
     * itself and sets the list right after.
     */
    var    wallpapers: List<Wallpaper> = emptyList()

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_app_themes_wallpapers_list_item, parent, false) as PlaceholderImageView
        val placeholder = CursorUtil.createPlaceholder(parent.context)
        return ViewHolder(image, placeholder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val placeholder = viewHolder.placeholder
        // Items are only bound when a placeholder drawable is available
        if (placeholder != null) {
            viewHolder.image.loadImage(placeholder, wallpapers[position].thumbnail, ImageView.ScaleType.CENTER_CROP)
            // The listener reads the holder's current position at click time.
            viewHolder.image.setOnClickListener {
                val current = viewHolder.adapterPosition
                // NO_POSITION is returned while the item is being removed or laid out, and then
                // the click is ignored.
                if (current != RecyclerView.NO_POSITION) onItemClick(wallpapers[current])
            }
        }
    }

    inner class ViewHolder(val image: PlaceholderImageView, val placeholder: Drawable?) :
        RecyclerView.ViewHolder(image) {

        init {
            image.image.clipToOutline = true
        }
    }
}
