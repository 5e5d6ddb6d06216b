package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import util.replace

/** Shows a tab's [fragment] in the main container, as the home tab does: on the back stack once one is there. */
fun FragmentManager.showFragment(fragment: Fragment) = replace(fragment, shouldAddToBackStack = backStackEntryCount > 0)
