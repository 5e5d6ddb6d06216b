package jalbedor.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper

/**
 * Listener of a fade that repeats once reversed (in, then out): at the turn the animation holds
 * for [holdMillis] (the faded-in view stays shown), and once it ends it leaves [tracker].
 */
class AnimatorEndListener(
    private val tracker: HeldAnimations,
    private val holdMillis: Long,
) : AnimatorListenerAdapter() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onAnimationRepeat(animation: Animator) {
        animation.pause()
        handler.postDelayed({ if (animation.isPaused) animation.resume() }, holdMillis)
    }

    override fun onAnimationEnd(animation: Animator) {
        tracker.animators.remove(animation)
    }
}
