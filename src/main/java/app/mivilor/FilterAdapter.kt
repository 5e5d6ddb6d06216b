/*
 * Shows a row of filter chips, one per entry in items, each with a fixed icon chosen from its
 * filter value and a selected/unselected look built when its view is created. onCreateViewHolder
 * inflates the ToolbarState binding through the supplied binding component. It wires the click
 * handler and attaches tint lists and state-list backgrounds taken from styles and abcBarStyles.
 * onBindViewHolder then only sets the model and the icon, so the chip's look follows the view's
 * selected state alone.
 */
package app.mivilor

import di.providers.ActiveItemStyles
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.keyboard.R
import databinding.ToolbarState
import app.mivilor.MiviLor as MiviLorModel
import app.mivilor.MiviLor.MiviLorFilter as Filter
import util.DeviceUtils

/**
 * items is held by reference and read directly by getItemCount and onBindViewHolder, so edits to
 * that list reach the screen only after the matching notify call.
 */
internal class FilterAdapter(
    private val context: Context,
    private val abcBarStyles: ActiveItemStyles,
    private val styles: FilterStyles,
    private val items: ArrayList<MiviLorModel.MiviLorFilterView>,
    @JvmField val onItemClick: (MiviLorModel.MiviLorFilterView) -> Unit,
    private val filtersAdapterBindingComponent: FilterBindingComponent
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]

        // The when has no else branch, so it must cover every Filter constant; a new constant will
        // not compile until it gets an icon here.
        val iconResId = when (item.filter) {
            Filter.ALL -> R.drawable.mocha_social_hub_all
            Filter.YOUTUBE -> R.drawable.mocha_social_hub_youtube
            Filter.TWITCH -> R.drawable.mocha_social_hub_twitch
            Filter.TWITTER -> R.drawable.mocha_social_hub_twitter
            Filter.FACEBOOK -> R.drawable.mocha_social_hub_facebook
            Filter.INSTAGRAM -> R.drawable.mocha_social_hub_instagram
            Filter.RSS -> R.drawable.mocha_social_hub_rss
            Filter.TIKTOK -> R.drawable.mocha_social_hub_tiktok
        }
        holder.binding.let {
            it.model = item
            it.iconFilter.setImageResource(iconResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = DeviceUtils.layoutInflater(context)
        val binding: ToolbarState = ToolbarState.inflate(
            inflater,
            parent,
            false,
            filtersAdapterBindingComponent
        )
        // The listener reads binding.model when the click happens, so a recycled view reports the
        // item it is bound to now. Before the first bind the model is null and the click is
        // ignored.
        binding.root.setOnClickListener {
            binding.model?.let {
                onItemClick(it)
            }
        }
        // State entries are matched in order: selected views get selectedIconColor, and every
        // other view gets iconColor.
        styles.theme().let { miviLorTheme ->
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_selected)
                ),
                intArrayOf(
                    miviLorTheme.selectedIconColor(),
                    miviLorTheme.iconColor()
                )
            )
            binding.iconFilter.imageTintList = colorStateList

        }
        styles.theme().let { theme ->
            val stateListDrawable = StateListDrawable()

            // Active state
            val activeDrawable = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_abc_item_active_background)!!
            // A zero color leaves the drawable's own color untouched instead of tinting it; the
            // inactive drawable below follows the same rule.
            theme.activeBackgroundColor().takeIf { it != 0 }?.let {
                activeDrawable.setTint(it)
            }
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), activeDrawable)

            // Inactive state
            val inactiveDrawable = ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_abc_item_background)!!
            theme.backgroundColor().takeIf { it != 0 }?.let {
                inactiveDrawable.setTint(it)
            }
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_selected), inactiveDrawable)
            binding.iconFilter.background = stateListDrawable
        }
        // Only the selected state has an entry, so the text background is abcBarStyles' active
        // drawable while selected and draws nothing otherwise.
        val rippleDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), abcBarStyles.activeItemDrawable())
        }
        binding.filterText.background = rippleDrawable
        return FilterViewHolder(binding)
    }

    internal class FilterViewHolder(val binding: ToolbarState) :
        RecyclerView.ViewHolder(binding.root)

    class FilterParams(
        val abcBarStyles: ActiveItemStyles,
        val styles: FilterStyles,
        val context: Context,
        val filtersAdapterBindingComponent: FilterBindingComponent
    )

    class SocialFilterBindingAdapters(styles: FilterStyles)

    /**
     * Passed to ToolbarState.inflate so the generated binding code can reach the
     * SocialFilterBindingAdapters instance through this getter.
     */
    class FilterBindingComponent(private val _socialFilterBindingAdapters: SocialFilterBindingAdapters) :
        DataBindingComponent {
        override fun getSocialFilterBindingAdapters(): SocialFilterBindingAdapters {
            return _socialFilterBindingAdapters
        }
    }
}
