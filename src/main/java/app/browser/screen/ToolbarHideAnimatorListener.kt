/*
 * Finishes a toolbar hide animation. On end the toolbar becomes invisible, keeping its layout
 * space, and its spinnerAnimator reference is cleared. Start, repeat and cancel do nothing.
 */
package app.browser.screen

import android.animation.Animator
import android.view.View
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class ToolbarHideAnimatorListener(private val toolbarView: BrowserToolbarView):
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        toolbarView.visibility = View.INVISIBLE
        toolbarView.spinnerAnimator = null
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {

    }

}
