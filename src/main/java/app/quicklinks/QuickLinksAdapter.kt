/*
 * Binds QuickLinkItems into QuickLinkItemViews and diffs submitted lists with
 * QuickLinksDiffCallback. A click reports the holder's position, not the item. When a theme is
 * set, labels are recolored on bind.
 */
package app.quicklinks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.widgets.Thumbnail
import quicklinks.QuickLinksPluginTheme

class QuickLinksAdapter(@JvmField val onItemClick: (Int) -> Unit) :
  ListAdapter<QuickLinkItem, RecyclerView.ViewHolder>(QuickLinksDiffCallback()) {

  /**
   * Setting the theme does not rebind anything; QuickLinksView.applyTheme sets it and then
   * notifies.
   */
  var theme: QuickLinksPluginTheme? = null

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    (holder as QuickLinkViewHolder).run {
      val item = getItem(position) as QuickLinkItem
      // The callback gets the holder's current adapter position, not the item.
      val clickListener = View.OnClickListener {
        val currentPosition = adapterPosition
        // The position is NO_POSITION while the holder is being removed or after the data changed
        // before the next layout; the click is ignored then.
        if (currentPosition != RecyclerView.NO_POSITION) onItemClick(currentPosition)
      }
      itemView.setOnClickListener(clickListener)

      // A local copy of the mutable property, so the null check below can smart-cast it.
      val theme = theme
      val view = view
      view.label.text = item.label
      Thumbnail(
        item.imageUrl,
        view.image.layoutParams.width,
        view.image.layoutParams.height,
        shape = Thumbnail.Shape.CIRCLE
      ).into(view.image)

      // With a null theme the label color is left as is, so a recycled view keeps its earlier
      // color.
      if (theme != null) {
        view.label.setTextColor(theme.listItemLabelColor)
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return QuickLinkViewHolder(QuickLinkItemView(parent.context))
  }

}
