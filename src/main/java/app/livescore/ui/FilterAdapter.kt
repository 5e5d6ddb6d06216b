/*
 * Shows one row per MatchFilter and tracks a single selected row in selectedPosition. Binding
 * compares each row's position with selectedPosition. The selected row gets the active background,
 * bold text and the selected color, and the others get no background, normal weight and a dimmed
 * color. A click stores the row's position, rebinds every row, then reports the filter to
 * onFilterSelected.
 */
package app.livescore.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.di3.MatchFilter
import com.jalbedor.keyboard.R
import di.providers.ActiveItemStyles
import livescore.card.BaseFilterBinding

/**
 * Adapter for the match filter items (upcoming and past matches).
 * Responsible for rendering filter labels with correct styling.
 */
class FilterAdapter(
    private val styles: ActiveItemStyles,
    private val filters: List<MatchFilter>,
    // Callback to handle filter selection
    private val onFilterSelected: (MatchFilter) -> Unit,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    // Adapter position of the selected filter
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(
            BaseFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            styles,
        )

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]

        holder.binding.apply {
            // Map MatchFilter to localized string
            filterName.setText(
                when (filter) {
                    // The when is used as a value, so it must cover every MatchFilter, each
                    // mapping to one string resource.
                    MatchFilter.UPCOMING -> R.string.mocha_livescore_upcoming_matches
                    MatchFilter.PAST_MATCHES -> R.string.mocha_livescore_past_matches
                },
            )
            // Setting null on unselected rows matters because holders are recycled and may still
            // carry the active background.
            root.background =
                if (selectedPosition == holder.absoluteAdapterPosition)
                    holder.styles.activeItemDrawable()
                else
                    null

            val activeItemTextColor = holder.styles.repo.getThemeAttributes().getAbcSelectedItemColor()
            // Abc items color at 80% alpha, e.g. alpha 255 becomes 204.
            val inactiveItemTextColor = holder.styles.repo.getThemeAttributes().getAbcItemsColor().run {
                ColorUtils.setAlphaComponent(this, (Color.alpha(this) * 80f * 0.01f).toInt())
            }
            if (selectedPosition == holder.absoluteAdapterPosition) {
                filterName.setTextColor((activeItemTextColor))
                filterName.setTypeface(null, Typeface.BOLD)
            } else {
                filterName.setTextColor(inactiveItemTextColor)
                filterName.setTypeface(null, Typeface.NORMAL)
            }
        }

        holder.itemView.setOnClickListener {
            // position is the value captured when this row was bound; notifyDataSetChanged rebinds
            // all rows so the old selection loses its styling before the callback runs.
            selectedPosition = position
            notifyDataSetChanged()
            onFilterSelected(filter)
        }
    }

    class FilterViewHolder(
        val binding: BaseFilterBinding,
        val styles: ActiveItemStyles,
    ) : RecyclerView.ViewHolder(binding.root)

}
