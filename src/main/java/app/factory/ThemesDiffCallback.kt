/*
 * Tells DiffUtil how two theme lists differ. Rows match only when both are ThemeItems with the
 * same theme id. As a result, placeholder rows never match and are treated as removed and
 * reinserted on every diff. Matched rows count as unchanged when their state is equal.
 */
package app.factory

import androidx.recyclerview.widget.DiffUtil
import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem

class ThemesDiffCallback(
    private val previousList: List<ThemeListItem>,
    private val newList: List<ThemeListItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = previousList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is ThemeItem && newItem is ThemeItem) {
            // Only state is compared, and DiffUtil asks only about pairs that areItemsTheSame
            // accepted.
            oldItem.state == newItem.state
        } else {
            false
        }
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldItem = previousList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem is ThemeItem && newItem is ThemeItem) {
            oldItem.theme.id == newItem.theme.id
        } else {
            false
        }
    }

    override fun getOldListSize(): Int = previousList.size

    override fun getNewListSize(): Int = newList.size
}
