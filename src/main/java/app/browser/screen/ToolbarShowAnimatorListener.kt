/*
 * Makes the toolbar visible as soon as the animation starts, so it is seen while animating. Clears
 * its spinnerAnimator when the animation ends. Repeat and cancel do nothing.
 */
package app.browser.screen

import android.animation.Animator
import android.view.View
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class ToolbarShowAnimatorListener(private val toolbarView: BrowserToolbarView): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        toolbarView.spinnerAnimator = null
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        toolbarView.visibility = View.VISIBLE
    }
}
