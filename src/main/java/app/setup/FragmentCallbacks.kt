/*
 * Injects fragments marked ActivationAwareFragment through Dagger's AndroidSupportInjection in the
 * pre-attach callback, so their fields are set before onAttach runs.
 */
package app.setup

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import di.ActivationAwareFragment

class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPreAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        context: Context
    ) {
        if (fragment is ActivationAwareFragment) {
            AndroidSupportInjection.inject(fragment)
        }
    }
}
