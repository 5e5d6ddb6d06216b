/*
 * Lists sticker packs as rows, followed by placeholderCount loading rows, and fills each pack
 * row's image slots with that pack's first sticker images. Callers fill packs and set
 * placeholderCount, then notify the adapter. Positions below packs.size are pack rows of view type
 * 0. The rest are placeholder rows of type 1, which bind nothing. A click on a pack row goes to
 * onPackClick.
 */
package app.stickers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import util.placeholderDrawable as createPlaceholderDrawable
import app.util.ActionClickListener
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R
import com.jalbedor.keyboard.databinding.StickerPackItemBinding
import kotlin.math.min

class StickerPacksAdapter(
    private val onPackClick: (StickerPack) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Number of loading rows counted after the packs.
     */
    var placeholderCount = 0

    val packs = ArrayList<StickerPack>()

    init {
        // Valid because getItemId is overridden. Pack rows take their id from the pack id, so a
        // reloaded pack keeps the same id.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is PackViewHolder -> {
                val pack = packs[i]

                holder.binding.apply {
                    setPack(pack)
                    root.setOnClickListener(ActionClickListener {
                        onPackClick(pack)
                    })

                    val stickers = stickers
                    // Only the PlaceholderImageView children of the stickers container count here.
                    // This local count of image slots is separate from the adapter's
                    // placeholderCount field.
                    val placeholders = stickers.children.filter(PlaceholderImageFilter)

                    val placeholderCount = placeholders.count()
                    val stickerCount = pack.stickerPaths.size

                    // Example: 4 slots and 2 sticker paths fill slots 0 and 1 with paths 0 and 1,
                    // and blank slots 2 and 3.
                    val visibleStickerCount = min(placeholderCount, stickerCount)

                    placeholders.take(visibleStickerCount).forEachIndexed { placeholderIndex, view ->
                        val view = view as PlaceholderImageView
                        view.visibility = View.VISIBLE
                        view.loadImage(
                            holder.placeholderDrawable,
                            pack.stickerPaths[placeholderIndex],
                            PlaceholderImageView.defaultScaleType,
                        )
                    }
                    // Extra slots keep their space but are cleared, because a recycled holder may
                    // still show another pack's stickers.
                    placeholders.drop(visibleStickerCount).forEach { view ->
                        val view = view as PlaceholderImageView
                        view.visibility = View.INVISIBLE
                        view.clear()
                    }
                }
            }
        }
    }

    /**
     * Example: 3 packs and placeholderCount 2 give 5 rows; positions 3 and 4 are placeholders with
     * ids 3 and 4.
     */
    override fun getItemCount() = packs.size + placeholderCount

    override fun getItemId(position: Int): Long {
        return if (getItemViewType(position) == 0) packs[position].hashCode().toLong() else position.toLong()
    }

    override fun getItemViewType(position: Int) = if (position < packs.size) 0 else 1

    inner class PackViewHolder(val binding: StickerPackItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val placeholderDrawable = binding.root.context.createPlaceholderDrawable()
    }

    inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PackViewHolder(StickerPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.main_app_stickers_main_list_item_placeholder, parent, false),
            )
        }
    }
}
