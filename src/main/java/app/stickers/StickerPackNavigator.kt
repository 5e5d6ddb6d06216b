/*
 * Chooses the stickers tab fragment from the current selection and swaps it in through the
 * fragment manager's replace helper. Selection is the only path here that changes what the tab
 * shows.
 */
package app.stickers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.content.ContentKey
import app.content.TabEntry
import util.replace
import app.stickers2.StickerPacksFragment
import com.jalbedor.keyboard.R
import stickerpack.StickerPackFragment

/**
 * Stickers tab navigator: opens [StickerPackFragment] when the selected content carries a
 * [ContentKey.StickersKey]; otherwise shows [StickerPacksFragment].
 */
class StickerPackNavigator(private val fragmentManager: FragmentManager) : TabEntry {

    override val titleResId: Int get() = R.drawable.mocha_ma_navbar_items_2_icon
    override val fragmentClass: Class<*> get() = StickerPacksFragment::class.java
    override fun bindFragment(fragment: Fragment) {
    }

    /**
     * Null shows the pack list, and a StickersKey opens that pack by its packId. Any other key
     * type throws IllegalArgumentException before anything is replaced.
     */
    override fun onSelected(entry: ContentKey?) {
        if (entry != null && entry !is ContentKey.StickersKey) {
            throw IllegalArgumentException()
        }
        if (entry is ContentKey.StickersKey) {
            fragmentManager.replace(
                StickerPackFragment.newInstance(entry.packId),
                false
            )
        } else {
            fragmentManager.replace(StickerPacksFragment(), false)
        }
    }
}
