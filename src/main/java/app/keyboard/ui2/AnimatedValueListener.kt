/*
 * Forwards each animator frame to a target chosen by mode: 0 drives an input view controller, and
 * any other value fades a placeholder view.
 */
package app.keyboard.ui2

import android.animation.ValueAnimator
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.utils.PlaceholderImageView

class AnimatedValueListener(
    private val target: Any,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // The target and the animated value are cast per mode, so a mismatch throws
            // ClassCastException.
            0 -> (target as MochaIME.InputViewController).update(animation.animatedValue as Int, true)
            else -> (target as PlaceholderImageView).placeholderView.alpha = animation.animatedValue as Float
        }
    }
}
