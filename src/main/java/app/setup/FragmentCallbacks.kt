package app.setup

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.h0_2
import ad.pipeline.FragmentUtils
import di.ActivationAwareFragment

/**
 * Injects each ActivationAwareFragment it is called with; other fragments are ignored.
 */
class FragmentCallbacks : h0_2.k_2() {

    override fun a(
        fragmentManager: h0_2,
        fragment: Fragment,
        context: Context
    ) {
        if (fragment is ActivationAwareFragment) {
            FragmentUtils.inject(fragment)
        }
    }
}
