package ad.pipeline

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects fragments from the injector of their host (the closest parent fragment or activity that
 * is a HasAndroidInjector).
 */
class FragmentUtils {
  companion object {
    @JvmStatic
    fun setUp(fragment: Fragment) {
      AndroidSupportInjection.inject(fragment)
    }
  }
}
