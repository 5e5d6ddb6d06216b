package themes

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.content.ContentKey

/**
 * The page count is fixed when the adapter is built; ThemesFragment2 passes 1 first and 2 in
 * showThemes.
 */
class ThemesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, @JvmField val params: ContentKey?, @JvmField val itemCount: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return itemCount
    }

}
