package app.activation2

import activation.ActivationSwitchFragment
import android.content.Intent
import androidx.fragment.app.Fragment
import app.main.ActivityHolder
import androidx.fragment.app.commit
import app.activation.ActivationLauncher
import app.activation3.CollectDataFragment
import app.activation4.ActivationSplashFragment
import app.activation.benefits.PageOneFragment
import welcome.WelcomeFragment
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.jalbedor.keyboard.R
import permission.PageFiveFragment

/**
 * Shows the pages of the activation flow in the activity's fragment container.
 */
class ActivationPageNavigator(
  val activity: ActivationActivity,
  @Suppress("UNUSED_PARAMETER")
  activationExtensions: ActivationLauncher,
) {

  val fragmentManager = activity.supportFragmentManager

  /**
   * Maps the last added fragment to a page number from 2 to 7. An empty manager or an unlisted
   * fragment gives 1.
   */
  fun currentPageIndex(): Int {
    val foregroundFragment = fragmentManager.fragments.lastOrNull()
    return when (foregroundFragment) {
      is ActivationSplashFragment -> 2
      is PageOneFragment -> 3
      is CollectDataFragment -> 4
      is WelcomeFragment -> 5
      is ActivationSwitchFragment -> 6
      is PageFiveFragment -> 7
      else -> 1
    }
  }

  /**
   * Shows [WelcomeFragment] unless it is already the current page.
   */
  fun showStepOne() {
    // The call inside passes an argument, so it resolves to the member replaceFragment(Fragment),
    // not to this local function.
    fun replaceFragment() {
      replaceFragment(WelcomeFragment())
    }

    // 5 is WelcomeFragment in currentPageIndex. Without this check a fresh instance would replace
    // the one on screen.
    if (currentPageIndex() != 5) {
      replaceFragment()
    }
  }

  /**
   * Shows [CollectDataFragment] unless it is already the current page.
   */
  fun showStepTwo() {
    fun replaceFragment() {
      replaceFragment(CollectDataFragment())
    }

    if (currentPageIndex() != 4) {
      replaceFragment()
    }
  }

  /**
   * Shows [PageFiveFragment] unless it is already the current page.
   */
  fun showStepThree() {
    fun replaceFragment() {
      replaceFragment(PageFiveFragment())
    }

    if (currentPageIndex() != 7) {
      replaceFragment()
    }
  }

  /**
   * Shows [ActivationSwitchFragment] unless it is already the current page.
   */
  fun showStepFour() {
    fun replaceFragment() {
      replaceFragment(ActivationSwitchFragment())
    }

    if (currentPageIndex() != 6) {
      replaceFragment()
    }
  }

  /**
   * With allowStateLoss the commit does not throw after the state is saved, but the change can be
   * lost if the activity is later restored.
   */
  fun replaceFragment(fragment: Fragment): Unit = fragmentManager.commit(allowStateLoss = true) {
    replace(R.id.fragment_container, fragment)
  }

  /** The enable step (turn the keyboard on in the system settings): the welcome page. */
  fun showEnableStep() = showStepOne()

  /** The select step (switch to the keyboard). */
  fun showSelectStep() = showStepFour()

  /** Enabled and selected: on to the last page (notifications). */
  fun onKeyboardSelected() = showStepThree()

  /** Enabled, not selected yet. */
  fun onKeyboardEnabled() = showSelectStep()

  fun onKeyboardDisabled() = showEnableStep()

  /**
   * The last page is done: the flow's result goes to the launcher's config, the app's main
   * activity opens and the flow closes.
   */
  fun openNextPage() {
    ActivationLauncher.config?.onResult?.invoke(activity)
    ActivityHolder.activityClass?.let { activity.startActivity(Intent(activity, it)) }
    activity.finish()
  }
}
