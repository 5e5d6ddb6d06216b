/*
 * Shows news items as cards. Each holder gets a clipped card and a center-cropped image with a
 * protection drawable in front. Binding loads the image over a placeholder color, sets the title
 * and description, and attaches click listeners. The shared DiffCallback decides list updates by
 * identity and equals. The companion implements Factory, so the class serves as its own factory.
 */
package app.feed

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R
import databinding.MainAppHomeNewsItemBinding
import home.ListItem
import util.CursorUtil

class NewsAdapter(
    @JvmField val onItemClick: (ListItem) -> Unit,
    @JvmField val onActionClick: (ListItem) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    DiffCallback() as DiffUtil.ItemCallback<ListItem>
) {

    class NewsHolder(val binding: MainAppHomeNewsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MainAppHomeNewsItemBinding.inflate(inflater, parent, false)
        val holder = NewsHolder(binding)

        /**
         * Clips the card's children to its outline, so the image follows the card's shape.
         */
        binding.card.clipToOutline = true
        binding.placeholderImage.image.let { mainContent ->
            mainContent.scaleType = ImageView.ScaleType.CENTER_CROP
            val drawable = ContextCompat.getDrawable(
                mainContent.context, R.drawable.main_app_home_news_card_protection
            )
            // The drawable is drawn over the image as a foreground and is set once per holder
            // rather than on every bind.
            mainContent.foreground = drawable
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NewsHolder
        val item = getItem(position)
        val binding = holder.binding
        val placeholder = CursorUtil.placeholderColor(holder.itemView.context)
        binding.placeholderImage.loadImage(ColorDrawable(placeholder), item.imageUrl)
        binding.title.text = item.title
        binding.root.setOnClickListener(ToolbarClickListener(0, this, item))
        // With type 0, ClickListener hands this item to onItemClick.
        binding.readButton.setOnClickListener(ClickListener(0, this, item))
        binding.shareButton.setOnClickListener(ButtonClickListener(0, this, item))
        binding.description.text = item.description
    }

    /** Builds the home news list's adapter (HomeFragment's injected factory). */
    interface Factory {
        fun create(onNewsItemClick: (ListItem) -> Unit, onNewsActionClick: (ListItem) -> Unit) =
            NewsAdapter(onNewsItemClick, onNewsActionClick)
    }

    /**
     * Every Factory method has a body, so the empty companion is a complete Factory.
     */
    companion object : Factory
}
