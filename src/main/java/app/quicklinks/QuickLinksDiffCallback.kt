package app.quicklinks

import androidx.recyclerview.widget.DiffUtil

/**
 * Items count as the same only when they are fully equal, so any label or URL change shows up as a
 * removal plus an insertion, not an in-place change.
 */
class QuickLinksDiffCallback : DiffUtil.ItemCallback<QuickLinkItem>() {

  override fun areItemsTheSame(oldItem: QuickLinkItem, newItem: QuickLinkItem): Boolean = oldItem == newItem

  override fun areContentsTheSame(oldItem: QuickLinkItem, newItem: QuickLinkItem): Boolean = oldItem == newItem

}
