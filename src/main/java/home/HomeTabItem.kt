/*
 * Registers the home screen as a tab, naming HomeFragment as its fragment class and swapping in a
 * new HomeFragment whenever the tab is selected.
 */
package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.content.ContentKey
import app.content.TabEntry
import com.jalbedor.keyboard.R
import util.replace

class HomeTabItem(private val fragmentManager: FragmentManager) : TabEntry {
    override val titleResId: Int
        get() = R.drawable.mocha_ma_navbar_items_3_icon

    override val fragmentClass: Class<*>
        get() = HomeFragment::class.java

    override fun bindFragment(fragment: Fragment) {

    }

    override fun onSelected(key: ContentKey?) {
        // The home tab takes no key; any non-null key throws IllegalArgumentException.
        if (key != null) throw IllegalArgumentException()
        // The transaction goes on the back stack only if the stack already has entries.
        fragmentManager.replace(HomeFragment(), shouldAddToBackStack = fragmentManager.backStackEntryCount > 0)
    }
}
