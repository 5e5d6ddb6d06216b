/*
 * Lists social hub items as cards, optionally preceded by one info card, with advert entries shown
 * through an SDK advert controller. getItemViewType decides each position's kind, and
 * onCreateViewHolder builds and styles the matching view once. onBindViewHolder fills in item
 * text, image and callbacks, shifting the position by one while the info card is shown. Advert
 * holders keep a controller that is created on first bind and released in onViewRecycled. items,
 * showInfo and showTypeIcon are plain fields read on each call; changing them does not notify
 * RecyclerView.
 */
package app.mivilor

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.adverts.AdvertController as MiviLorAdvertController
import com.jalbedor.keyboard.R
import databinding.MochaSocialHubInfoItemBinding
import databinding.MochaSocialHubListItemBinding
import model.SocialHubItemType
import util.DeviceUtils

internal class MiviLorAdapter(
    private val styles: FilterStyles,
    private val onItemClick: (MiviLor.MiviLorItem, Int) -> Unit,
    private val onShareClick: (MiviLor.MiviLorItem, Int) -> Unit,
    private val onPlayClick: (MiviLor.MiviLorItem, Int) -> Unit,
    val onInfoClose: () -> Unit,
    private val info: MiviLorInfo
) : RecyclerView.Adapter<MiviLorAdapter.ViewHolder>() {
    // When set, position 0 shows the info card and the items follow it
    var showInfo = false
    /**
     * Hides or shows the small type badge on each card; it is read on every bind.
     */
    var showTypeIcon = true
    var items: List<MiviLor.MiviLorItem> = emptyList()

    /**
     * Example: three items with showInfo set give a count of four.
     */
    override fun getItemCount(): Int = items.size + if (showInfo) 1 else 0

    // View types: 0 = content item, 1 = info card, 2 = advert
    override fun getItemViewType(position: Int): Int {
        // Example with showInfo set: position 0 is the info card and position 2 reads items[1]; an
        // ADVERT item there gives type 2.
        val showInfo = showInfo
        return if (showInfo && position == 0) {
            1
        } else {
            val index = if (showInfo) position - 1 else position
            if (items[index].type == SocialHubItemType.ADVERT) 2 else 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Advert holders get their content only from the controller, and the info card needs no
        // binding here because its text is set at creation.
        if (holder is ViewHolder.Advert) {
            if (holder.controller == null) {
                // A null controller leaves the field null, so the next bind tries again; the item
                // view is cast to FrameLayout, so the advert layout's root must be one.
                holder.controller = MochaSdk.Adverts().newMiviLorAdvertController()?.also {
                    it.attach(holder.itemView as FrameLayout)
                }
            }
        } else if (holder is ViewHolder.Item) {
            // Callbacks receive the index within items, not the adapter position.
            val index = if (showInfo) position - 1 else position
            val item = items[index]
            val binding = holder.binding
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            binding.shareButton.setOnClickListener { onShareClick(item, index) }
            binding.openButton.setOnClickListener { onItemClick(item, index) }
            binding.coverImage.load(styles.placeholderDrawable(), item.imageUrl, ImageView.ScaleType.CENTER_CROP)
            val type = item.type
            val playButton = binding.playButton
            // Only YOUTUBE and TWITCH items show a play button.
            if (type != SocialHubItemType.YOUTUBE && type != SocialHubItemType.TWITCH) {
                playButton.visibility = View.GONE
            } else {
                playButton.visibility = View.VISIBLE
                playButton.setOnClickListener { onPlayClick(item, index) }
            }
            val typeIcon = binding.typeIcon
            if (!showTypeIcon) {
                typeIcon.visibility = View.GONE
            } else {
                typeIcon.visibility = View.VISIBLE
                val iconResId = when (type) {
                    SocialHubItemType.YOUTUBE -> R.drawable.mocha_social_hub_youtube
                    SocialHubItemType.TWITCH -> R.drawable.mocha_social_hub_twitch
                    SocialHubItemType.TWITTER -> R.drawable.mocha_social_hub_twitter
                    SocialHubItemType.FACEBOOK -> R.drawable.mocha_social_hub_facebook
                    SocialHubItemType.INSTAGRAM -> R.drawable.mocha_social_hub_instagram
                    SocialHubItemType.RSS -> R.drawable.mocha_social_hub_rss
                    SocialHubItemType.TIKTOK -> R.drawable.mocha_social_hub_tiktok
                    else -> null
                }
                // Types without a mapped icon leave whatever image the view already holds.
                if (iconResId != null) {
                    typeIcon.setImageResource(iconResId)
                }
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Any view type other than 0 and 2 builds the info card.
        if (viewType != 0) {
            if (viewType != 2) {
                val context = parent.context
                val inflater = DeviceUtils.layoutInflater(context)
                val binding = MochaSocialHubInfoItemBinding.inflate(inflater, parent, false)
                val closeButton = binding.closeButton
                val closeColor = styles.theme().textColor()
                val closeDrawable = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_close)!!
                // A zero color skips tinting and keeps the drawable's own color, as does the
                // background color below.
                if (closeColor != 0) {
                    closeDrawable.setTint(closeColor)
                }
                closeButton.setImageDrawable(closeDrawable)
                closeButton.setOnClickListener { onInfoClose() }
                val backgroundColor = styles.theme().backgroundColor()
                val background = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_tutorial_background)!!
                if (backgroundColor != 0) {
                    background.setTint(backgroundColor)
                }
                val infoView = binding.infoView
                infoView.background = background
                val title = binding.title
                title.setTextColor(styles.theme().textColor())
                title.setText(info.titleResource)
                val message = binding.message
                message.setTextColor(styles.theme().textColor())
                message.setText(info.descriptionResource)
                infoView.binding = binding
                holder = ViewHolder.Info(binding)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.mocha_social_hub_advert_item, parent, false)
                holder = ViewHolder.Advert(view)
            }
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MochaSocialHubListItemBinding.inflate(inflater, parent, false)
            // Clips the card's children to the root's outline, so the cover image follows the
            // background's shape.
            binding.root.clipToOutline = true
            val playDrawable = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_play)!!
            binding.playButton.setImageDrawable(playDrawable)
            val shareDrawable = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_share)!!
            shareDrawable.setTint(Color.WHITE)
            binding.shareButton.setImageDrawable(shareDrawable)
            binding.title.setTextColor(Color.WHITE)
            // White at 50% opacity
            val subtitleColor = ColorUtils.setAlphaComponent(Color.WHITE, (Color.alpha(Color.WHITE) * 50 * 0.01f).toInt())
            binding.subtitle.setTextColor(subtitleColor)
            binding.openButton.setTextColor(Color.WHITE)
            val itemWidth = parent.resources.getDimensionPixelSize(R.dimen.mocha_social_hub_item_width)
            // Every card gets the fixed width from mocha_social_hub_item_width and fills the
            // list's height.
            binding.root.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            val coverImage = binding.coverImage
            coverImage.image.scaleType = ImageView.ScaleType.CENTER_CROP
            coverImage.foreground = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_card_protection)!!
            val typeIcon = binding.typeIcon
            typeIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            typeIcon.background = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_item_type_background)!!
            holder = ViewHolder.Item(binding)
        }
        return holder
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is ViewHolder.Advert) {
            // Releasing and clearing the controller makes the next bind of this holder create a
            // fresh one.
            holder.controller?.release()
            holder.controller = null
        }
    }

    /**
     * Item keeps its binding for later binds. Info and Advert hold none, since the info card is
     * filled at creation and adverts draw through their controller.
     */
    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class Item(val binding: MochaSocialHubListItemBinding) : ViewHolder(binding.root)

        class Info(binding: MochaSocialHubInfoItemBinding) : ViewHolder(binding.root)

        class Advert(view: View) : ViewHolder(view) {
            var controller: MiviLorAdvertController? = null
        }
    }
}
