package jalbedor.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

/**
 * Shows a new hint's bubble: the bubble grows out of its corner beside the robot, then its text
 * fades in. When the whole animation has run (not when it is cancelled), the shown text is handed
 * to [onHintChanged], which stores it as the chat's hint.
 */
class BubbleLayoutAnimator(private val onHintChanged: (String) -> Unit) : HeldAnimations() {
    private var bubble: View? = null
    private var text: TextView? = null

    fun animateIn(root: View, bubble: View, text: TextView) {
        cancel()
        this.bubble = bubble
        this.text = text
        bubble.pivotX = 0f
        bubble.pivotY = bubble.height.toFloat()
        bubble.scaleX = 0f
        bubble.scaleY = 0f
        text.alpha = 0f
        root.visibility = View.VISIBLE

        val grow = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(bubble, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(bubble, View.SCALE_Y, 0f, 1f),
            )
            duration = GROW_MILLIS
        }
        val show = ObjectAnimator.ofFloat(text, View.ALPHA, 0f, 1f).setDuration(TEXT_MILLIS)
        val all = AnimatorSet()
        all.playSequentially(grow, show)
        all.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animation)
                if (!cancelled) {
                    onHintChanged(text.text.toString())
                }
            }
        })
        animators.add(all)
        all.start()
    }

    /** Stops a bubble animation under way (the entry is bound again) and shows the bubble whole. */
    fun cancel() {
        cancelAll()
        bubble?.apply {
            scaleX = 1f
            scaleY = 1f
        }
        text?.alpha = 1f
        bubble = null
        text = null
    }

    private companion object {
        const val GROW_MILLIS = 300L
        const val TEXT_MILLIS = 200L
    }
}
