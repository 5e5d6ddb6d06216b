/*
 * Adapts a Kotlin lambda to Animator.AnimatorListener and runs it when the animation ends,
 * ignoring start, cancel and repeat.
 */
package app.keyboard.ui2

import android.animation.Animator

class AnimationEndCallback(private val onEnd: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    /**
     * Android also calls onAnimationEnd after a cancel, so onEnd runs then too.
     */
    override fun onAnimationEnd(animator: Animator) = onEnd()
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
