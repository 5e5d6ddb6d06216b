/*
 * Shows one sticker image per URL in a RecyclerView. Each row is inflated from a binding, and its
 * image is loaded from the URL at that position, using a placeholder drawable that the adapter
 * creates once from its constructor's context.
 */
package stickerpack

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.databinding.MainAppStickersStickerBinding
import util.placeholderDrawable as getPlaceholder

class StickerAdapter(context: Context, private val stickersUrls: List<String>) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    inner class StickerViewHolder(val binding: MainAppStickersStickerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Built once per adapter, so every bind passes the same drawable instead of creating a new one
     * per row.
     */
    private val placeholder = context.getPlaceholder()
    override fun getItemCount(): Int {
        return stickersUrls.size
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val url = stickersUrls[position]
        // The row count comes from the same list, so position is always a valid index here.
        holder.binding.sticker.loadImage(placeholder, url, PlaceholderImageView.defaultScaleType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToParent false lets the item layout's params resolve, while
        // RecyclerView attaches the row itself.
        val binding = MainAppStickersStickerBinding.inflate(
            inflater, parent, false
        )
        return StickerViewHolder(binding)
    }
}
