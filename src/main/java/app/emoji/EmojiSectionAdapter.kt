/*
 * Binds the row of section buttons: a section that is a SectionHeader gets the recent layout and
 * every other section gets the emoji-section layout. Each created view's click listener reads the
 * bound item back from the root view's tag and passes it to onSectionSelected. Because of this,
 * binding must set the tag for clicks to report the right section. Icon colors and the background
 * come from the base class's createTextColors and createBackgroundDrawable, called for each holder
 * created.
 */
package app.emoji

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import util.DeviceUtils
import catalog.CategoryItem
import catalog.SectionHeader
import catalog.SelectableItem
import catalog.NamedItem as TopicVibesSectionView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBinding
import di.providers.ActiveItemStyles

class EmojiSectionAdapter(
    styles: ActiveItemStyles,
    sections: List<SelectableItem>,
    private val onSectionSelected: (item: SelectableItem) -> Unit,
) : SectionAdapterBase(styles, sections) {

    /** The section-picked callback, under the name ClickDispatcher (kind 2) calls it. */
    val onItemClickListener: (item: SelectableItem) -> Unit get() = onSectionSelected

    /**
     * The view type depends only on each section's runtime class: SectionHeader maps to 0 and
     * anything else maps to 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (sections.get(position)) {
            // the recent section has its own layout
            is SectionHeader -> TYPE_RECENT_SECTION
            else -> TYPE_EMOJI_SECTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections.get(position)

        when (holder) {
            is EmojiSectionViewHolder -> holder.binding.apply {
                // An emoji-section item must be both the aliased NamedItem and a CategoryItem, or
                // one of these casts throws.
                setState(item as TopicVibesSectionView)
                button.setImageResource((item as CategoryItem).category.iconId)
                // This tag is what the click listener reads, so it always names the item bound
                // last.
                root.tag = item
            }
            is RecentSectionViewHolder -> holder.binding.apply {
                recentItem = item
                root.tag = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = DeviceUtils.layoutInflater(parent.context)
        // Both objects are made for each created holder, not once for the whole adapter.
        val iconColors = createTextColors()
        val background = createBackgroundDrawable()

        return when (viewType) {
            TYPE_RECENT_SECTION -> MochaVibesRecentSectionBinding.inflate(inflater, parent, false).apply {
                // The tag is read at click time, so a recycled view reports the item bound to it
                // now, not the one it was created for.
                root.setOnClickListener { onSectionSelected(it.tag as SelectableItem) }
                root.background = background
                button.imageTintList = iconColors
            }.let(::RecentSectionViewHolder)
            else -> MochaVibesEmojiSectionBinding.inflate(inflater, parent, false).apply {
                root.setOnClickListener { onSectionSelected(it.tag as SelectableItem) }
                root.background = background
                button.imageTintList = iconColors
            }.let(::EmojiSectionViewHolder)
        }
    }

    companion object {
        /**
         * Only these two view types exist; onCreateViewHolder sends any value other than 0 to the
         * emoji-section layout.
         */
        private const val TYPE_RECENT_SECTION = 0
        private const val TYPE_EMOJI_SECTION = 1
    }

    class EmojiSectionViewHolder(
        val binding: MochaVibesEmojiSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class RecentSectionViewHolder(
        val binding: MochaVibesRecentSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
