package app.quicklinks

import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the cell typed as QuickLinkItemView, so the adapter can reach its image and label.
 */
internal data class QuickLinkViewHolder(
  val view: QuickLinkItemView
) : RecyclerView.ViewHolder(view) {
  override fun toString(): String = "QuickLinksPluginViewHolder(view=$view)"
}
