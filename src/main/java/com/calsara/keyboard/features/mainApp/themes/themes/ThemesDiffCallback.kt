/*
 * Tells DiffUtil how two row lists relate. Theme tiles match by theme id and titles by title
 * resource id. Any other pair, including placeholders, never matches, so placeholders are removed
 * and reinserted on each diff.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.recyclerview.widget.DiffUtil
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeHeaderItem as ThemesTitleView

class ThemesDiffCallback(
  previousList: List<ThemeListItem>,
  newList: List<ThemeListItem>
) : DiffUtil.Callback() {
  private val oldItems = previousList
  private val newItems = newList

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return when {
      oldItem is ThemeView && newItem is ThemeView ->
        oldItem.theme.id == newItem.theme.id
      oldItem is ThemesTitleView && newItem is ThemesTitleView ->
        oldItem.titleResId == newItem.titleResId
      else -> false
    }
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return when {
      // Only the download state counts, so a tile with the same id and state but a different theme
      // object is reported unchanged and is not rebound.
      oldItem is ThemeView && newItem is ThemeView ->
        oldItem.state == newItem.state
      oldItem is ThemesTitleView && newItem is ThemesTitleView ->
        oldItem.titleResId == newItem.titleResId
      else -> false
    }
  }

  override fun getNewListSize() = newItems.size
  override fun getOldListSize() = oldItems.size
}
