/*
 * When a layout animation ends, posts the layout's settle runnable to its handler. Settling then
 * runs as a later message rather than inside the end callback. The other callbacks do nothing.
 */
package app.browser.screen

import android.animation.Animator
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout

internal class LayoutAnimatorListener(private val layout: ExpandableNestedLayout): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        layout.settleHandler.post(layout.settleRunnable)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
