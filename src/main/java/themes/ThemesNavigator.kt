/*
 * Tab entry that opens a new ThemesFragment2 and turns the selected ContentKey into its "position"
 * and "params" arguments. Binding a fragment does nothing; all setup happens in onSelected.
 */
package themes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.content.ContentKey
import app.content.TabEntry
import com.jalbedor.keyboard.R
import navigation.showFragment

internal class ThemesNavigator(private val fragmentManager: FragmentManager) : TabEntry {

    override val titleResId: Int
        get() {
            return R.drawable.mocha_ma_navbar_items_1_icon
        }

    override val fragmentClass: Class<*>
        get() {
            return ThemesFragment2::class.java
        }

    override fun bindFragment(fragment: Fragment) {
        //ignore
    }


    override fun onSelected(key: ContentKey?) {
        // Only null or a ThemesKey is accepted; any other key throws before a fragment is created.
        if (key == null || key is ContentKey.ThemesKey) {
            //ignore
        } else {
            throw IllegalArgumentException()
        }
        var position = ThemesFragment2.DEFAULT_POSITION
        val params = key as ContentKey.ThemesKey?
        val target = params?.target
        val args = Bundle()
        // A theme-id target opens page 0 and passes the key on, and a wallpaper target opens page
        // 1 without it. Any other target leaves args empty, so the fragment defaults to page 0.
        if (target is ContentKey.ThemesKey.ThemeTarget.ThemeIdTarget) {
            position = 0
            args.putInt("position", position)
            args.putSerializable("params", params)
        }  else if (target is ContentKey.ThemesKey.ThemeTarget.WallpaperTarget) {
            position = 1
            args.putInt("position", position)
        }
        val fragment = ThemesFragment2()
        fragment.arguments = args
        fragmentManager.showFragment(fragment)
    }

}
