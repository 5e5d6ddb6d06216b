/*
 * Starts the given animator again whenever a watched animation ends, including after cancel, which
 * also reports an end; the other callbacks do nothing.
 */
package app.livescore.ui

import android.animation.Animator
import android.animation.ValueAnimator

class RestartingAnimatorListener(private val animator: ValueAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
