/*
 * A tab entry without a fragment; selecting it opens the link given by its tag through the
 * LinkOpener, and binding a fragment does nothing.
 */
package app.navbar

import androidx.fragment.app.Fragment
import app.content.ContentKey
import app.content.TabEntry
import app.util.LinkOpener
import com.jalbedor.keyboard.R

class NavbarTab(
    val listener: LinkOpener
) : TabEntry {
    override val titleResId: Int = R.drawable.mocha_ma_navbar_items_4_icon
    override val fragmentClass: Class<*>? = null
    val tag: String = "null"
    override fun bindFragment(fragment: Fragment) = Unit
    override fun onSelected(contentKey: ContentKey?) {
        // Any non-null content key throws IllegalArgumentException, so selection is accepted only
        // without one.
        if (contentKey != null) throw IllegalArgumentException()
        listener.openLink(tag)
    }
}
