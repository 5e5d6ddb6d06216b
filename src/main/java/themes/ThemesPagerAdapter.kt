/*
 * FragmentStateAdapter whose page count the caller sets, so ThemesFragment2 can show one page
 * before data arrives and two after.
 */
package themes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.content.ContentKey
import app.wallpapers.WallpapersFragment
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment

class ThemesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, @JvmField val params: ContentKey?, @JvmField val itemCount: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * With itemCount 1, only position 0 is ever created, so the wallpapers page stays unreachable.
     */
    override fun getItemCount(): Int {
        return itemCount
    }

    /** Page 0 is the themes grid, page 1 the wallpapers grid. */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) ThemesFragment() else WallpapersFragment()

}
