/*
 * Adapts a list of sections into the bottom navigation strip. There are two row types, one for the
 * recent-section header and one for named topics, and any other section type throws. Click
 * listeners are created once per holder and read the section from the root view's tag. Binding
 * rewrites the tag, so a recycled row always reports the section it currently shows to
 * onSectionSelected. Colors and backgrounds come from the SectionAdapterBase styles and are
 * applied when a row is created.
 */
package vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.emoji.SectionAdapterBase
import di.providers.ActiveItemStyles
import util.DeviceUtils
import catalog.SectionHeader as RecentVibesSectionView
import catalog.NamedItem as TopicVibesSectionView
import catalog.SelectableItem as VibesSectionView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBinding

class VibesSectionAdapter(
    styles: ActiveItemStyles,
    sections: List<VibesSectionView>,
    private val onSectionSelected: (selectedSection: VibesSectionView) -> Unit,
) : SectionAdapterBase(styles, sections) {
    val sectionSelectedListener: (VibesSectionView) -> Unit get() = onSectionSelected

    /**
     * Recent header sections map to 0 and named topics to 1; any other section throws
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int) = when (sections[position]) {
        is RecentVibesSectionView -> 0
        is TopicVibesSectionView -> 1
        else -> throw IllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = DeviceUtils.getLayoutInflater(parent.context)
        // A fresh color list and background are requested for each created holder.
        val textColor = createTextColors()
        val background = createBackgroundDrawable()

        // View type 0 builds the recent-header row; every other value builds a topic row.
        return if (viewType == 0) {
            MochaVibesRecentSectionBinding.inflate(layoutInflater, parent, false).apply {
                // The bound section is kept in the root's tag
                root.setOnClickListener { onSectionSelected(it.tag as VibesSectionView) }
                root.background = background
                button.imageTintList = textColor
            }.let(::RecentSectionViewHolder)
        } else {
            MochaVibesSectionBinding.inflate(layoutInflater, parent, false).apply {
                root.setOnClickListener { onSectionSelected(it.tag as VibesSectionView) }
                root.background = background
                label.setTextColor(textColor)
            }.let(::TopicSectionViewHolder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        when (holder) {
            is TopicSectionViewHolder -> {
                // The cast holds because topic holders are only created for view type 1, which is
                // given only to TopicVibesSectionView.
                val topicSection = item as TopicVibesSectionView
                holder.binding.setSectionItem(topicSection)
                // Rewriting the tag on every bind keeps the click listener in step with the row's
                // current section after recycling.
                holder.binding.root.tag = item
            }
            is RecentSectionViewHolder -> {
                // The recent row takes the section uncast.
                holder.binding.setRecentItem(item)
                holder.binding.root.tag = item
            }
        }
    }

    class TopicSectionViewHolder(val binding: MochaVibesSectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecentSectionViewHolder(val binding: MochaVibesRecentSectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
