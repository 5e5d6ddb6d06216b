/*
 * Lets DiffUtil compare two wallpaper lists, matching items by id alone. Contents count as equal
 * for every pair. Items kept under the same id therefore yield moves, inserts and removes, but
 * never change callbacks or rebinds.
 */
package app.wallpapers

import androidx.recyclerview.widget.DiffUtil

class WallpaperDiffCallback(
    private val previousList: List<Wallpaper>,
    private val newList: List<Wallpaper>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return previousList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return previousList.size
    }
}
