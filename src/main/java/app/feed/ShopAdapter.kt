/*
 * Shows shop items as images in a list. Each holder's image is clipped to its outline and
 * center-cropped once, at creation. Binding loads the item's image and sets a click listener built
 * from the adapter and the item. Updates are diffed by the shared DiffCallback, comparing by
 * identity and equals. The companion implements Factory, whose default method builds the adapter.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MainAppHomeShopItemBinding
import home.ItemModel
import util.CursorUtil

class ShopAdapter(
    @JvmField val onItemClick: (ItemModel) -> Unit,
) : ListAdapter<ItemModel, RecyclerView.ViewHolder>(
    DiffCallback() as DiffUtil.ItemCallback<ItemModel>
) {

    class ShopHolder(val binding: MainAppHomeShopItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MainAppHomeShopItemBinding.inflate(inflater, parent, false)

        /**
         * Done in onCreateViewHolder, so recycled holders keep these settings without repeating
         * them on every bind.
         */
        binding.itemImage.clipToOutline = true
        binding.itemImage.image.scaleType = ImageView.ScaleType.CENTER_CROP

        return ShopHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ShopHolder
        val item = getItem(position)
        val binding = holder.binding
        val imageView = binding.itemImage
        val placeholder = CursorUtil.placeholderDrawable(imageView.context)
        // The placeholder shows until the item's image has loaded.
        imageView.loadImage(placeholder, item.imageUrl)
        imageView.setOnClickListener(ItemClickListener(this, item))
    }

    /** Builds the home shop list's adapter (HomeFragment's injected factory). */
    interface Factory {
        fun create(onShopItemClick: (ItemModel) -> Unit) = ShopAdapter(onShopItemClick)
    }

    companion object : Factory
}
