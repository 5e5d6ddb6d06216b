/*
 * Hooks into a FragmentManager's lifecycle events so that fragments of the ActivationAwareFragment
 * type get FragmentUtils.setUp at attach time.
 */
package app.activation2

import ad.pipeline.FragmentUtils
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import di.ActivationAwareFragment

internal class ActivationFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
  /**
   * Sets up every attached [ActivationAwareFragment].
   */
  override fun onFragmentAttached(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    context: Context,
  ) {
    // Any other fragment passes through untouched.
    if (fragment is ActivationAwareFragment) {
      FragmentUtils.setUp(fragment)
    }
  }
}
