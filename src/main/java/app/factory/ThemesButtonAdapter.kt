/*
 * Feeds a RecyclerView with two kinds of rows: theme entries (view type 1) and loading
 * placeholders (view type 0); any other item kind throws. Placeholders show a skeleton drawable
 * from styles. Theme rows show a loaded icon or a bundled drawable, and they report taps through
 * onItemClick with the item and its index among theme rows only. Every callback reads items
 * directly.
 */
package app.factory

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import app.di.providers.SkeletonDrawableFactory
import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem
import app.di.providers.ThemePlaceholderState
import app.extensions.getLayoutInflater
import app.theme.picker.getCurrentTheme
import app.themes2.BundledKeyboardTheme
import app.themes2.DownloadableKeyboardTheme
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.jalbedor.keyboard.R

class ThemesButtonAdapter(
    @JvmField val onItemClick: (ThemeItem, Int) -> Unit,
    private val styles: SkeletonDrawableFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify RecyclerView by itself. The list must match what
     * RecyclerView was last told, because every position in the callbacks below indexes into it.
     */
    var items: List<ThemeListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder and onBindViewHolder both branch on these same numbers, so all three must
     * stay in step.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ThemeItem -> 1
            is ThemePlaceholderState -> 0
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]

        when (getItemViewType(position)) {
            0 -> {
                holder as PlaceholderViewHolder
                holder.image.showPlaceholder(
                    drawable = styles.createSkeletonDrawable(),
                    delay = (item as ThemePlaceholderState).delay
                )
            }
            1 -> {
                holder as ThemeViewHolder
                item as ThemeItem
                val binding = holder.binding

                binding.placeholderImage.apply {
                    // A downloadable theme loads its icon with a skeleton shown meanwhile, and a
                    // bundled theme draws its own drawable at once. Any other theme type leaves
                    // the image untouched.
                    when (val theme = item.theme) {
                        is DownloadableKeyboardTheme -> {
                            loadImage(
                                placeholder = styles.createSkeletonDrawable(),
                                source = theme.icon,
                                imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                            )
                        }
                        is BundledKeyboardTheme -> {
                            showImage(
                                drawable = theme.attributes.getDrawable(),
                                imageScaleType = ImageView.ScaleType.CENTER_INSIDE
                            )
                        }
                    }
                }
                // ItemClickListener reads binding.item when the row is clicked, not the item
                // captured here.
                binding.item = item
                // Position among the theme entries only, placeholders excluded
                val position =
                    items
                        .subList(0, position)
                        .foldIndexed(ArrayList<ThemeListItem>()) { i, list, entry ->
                            if (getItemViewType(i) == 1) list.add(entry)
                            // The fold collects entries only to take their count.
                            // getItemViewType(i) lines up with items because the sublist starts at
                            // index 0.
                            list
                        }
                        .size
                // Example: items [placeholder, theme, theme] at position 2 give a sublist of
                // indices 0 and 1. Only index 1 is a theme, so the listener gets 1.
                binding.root.setOnClickListener(
                    ItemClickListener(
                        binding = binding,
                        view = this,
                        position = position
                    )
                )
            }
        }
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // The placeholder layout must contain a view with id image, or the !! throws.
            0 ->
                (
                    parent.context
                        .getLayoutInflater()
                        .inflate(
                            R.layout.mocha_themes_button_item_placeholder,
                            parent,
                            false
                        )
                        .let { view ->
                            PlaceholderViewHolder(
                                image = view.findViewById(R.id.image)!!,
                                view = view
                            )
                        }
                    )

            1 ->
                (
                    ThemeItemBinding
                        .inflate(
                            parent.context.getLayoutInflater(),
                            parent,
                            false
                        )
                        .apply {
                            themeState.styles = styles
                            placeholderImage.image
                                .apply {
                                    adjustViewBounds = true
                                    setBackgroundResource(
                                        R.drawable.mocha_kb_theme_preview_shape
                                    )
                                    // Together with the background shape, clipToOutline clips the
                                    // preview to that shape's outline.
                                    clipToOutline = true
                                }
                            // The spinner is tinted only when the holder is created, so recycled
                            // holders keep the colour they were given.
                            progressBar.indeterminateTintList =
                                ColorStateList.valueOf(
                                    styles.getCurrentTheme().color
                                )
                        }
                    )
                    .let { ThemeViewHolder(it) }
            else -> throw IllegalArgumentException()
        }

    /**
     * Holds the theme-only index computed at bind time; a click when no item is bound does
     * nothing.
     */
    private class ItemClickListener(
        private val binding: ThemeItemBinding,
        private val view: ThemesButtonAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            binding.item?.let { theme ->
                view.onItemClick(
                    theme,
                    position
                )
            }
        }
    }

    private class ThemeViewHolder(
        val binding: ThemeItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private class PlaceholderViewHolder(
        val image: PlaceholderImageView,
        view: View
    ) : RecyclerView.ViewHolder(view)
}
