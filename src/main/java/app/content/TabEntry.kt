package app.content

import androidx.fragment.app.Fragment

/**
 * One tab of the main app: its title string resource and fragment class.
 */
interface TabEntry {
  val titleResId: Int

  val fragmentClass: Class<*>?

  fun bindFragment(fragment: Fragment)

  /**
   * Called when this tab is selected.
   *
   * @param contentKey The content to show in this tab, or null.
   */
  fun onSelected(contentKey: ContentKey?)

}
