/*
 * Runs when the splash logo animation ends: a stored true "tac_accepted" preference skips straight
 * to the next screen; otherwise the registered callback, if still set, reveals the button.
 */
package app.activation4

import android.view.animation.Animation

class SplashAnimationListener(
    private val fragment: ActivationSplashFragment,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        val viewModel = fragment.getViewModel()
        if (viewModel.preferences.getBoolean("tac_accepted", false)) {
            viewModel.showNextScreen()
        } else {
            viewModel.listener?.animateButton()
        }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
