package app.content

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.jalbedor.keyboard.R
import ui.binding.icontitle.BaseTabPagerBinding as MainAppCoreTabsBinding
import di.ActivationAwareFragment
import themes.ThemesPagerAdapter

/**
 * Shows the tabs of the main app.
 */
abstract class MainTabsFragment : Fragment(), ActivationAwareFragment {

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = MainAppCoreTabsBinding.inflate(
      inflater, container, false
    )

    binding.pager.adapter = createAdapter()
    // Needs the adapter set first; false jumps straight to the default tab without a scroll
    // animation.
    binding.pager.setCurrentItem(getDefaultTabIndex(), false)

    val tabs = TabLayoutMediator(
      binding.tabs,
      binding.pager
    ) { tab, position ->
      tab.text = getTabTitle(position)
    }
    // Once attached, the mediator keeps tabs and pages in sync, with titles from getTabTitle.
    tabs.attach()

    // Recolor unselected tabs
    val context = requireContext()
    val color = context.getColor(R.color.mocha_ma5)
    // Unselected text uses the same color at 60% of its alpha: an opaque 255 becomes (255 * 60 *
    // 0.01).toInt() = 153.
    val unselectedColor = ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 60 * 0.01f).toInt())
    binding.tabs.setTabTextColors(
      unselectedColor,
      requireContext().getColor(R.color.mocha_ma5)
    )

    return binding.root
  }

  final override fun onResume() {
    // Every resume shows the default toolbar again; the cast throws if mainActivity() is not a
    // MainAppActivity.
    super.onResume()
    (mainActivity() as MainAppActivity).showDefaultToolbar()
  }

  /**
   * @return Which tab should be opened by default.
   */
  open fun getDefaultTabIndex(): Int = DEFAULT_TAB_INDEX

  /**
   * Should return the adapter for the tab pager.
   */
  abstract fun createAdapter(): ThemesPagerAdapter

  /**
   * @return The title of the tab at [position].
   */
  abstract fun getTabTitle(
      position: Int
  ): String

  /**
   * This just returns the main activity.
   */
  abstract fun mainActivity(): MainAppToolbar

  companion object {
    const val DEFAULT_TAB_INDEX = 0
  }
}
