@file:JvmName("PulseAnimations")

package app.keyboard.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Creates a simple pulsing animation for a view
 * @param view The target view to animate
 * @return ValueAnimator configured for a pulsing animation
 */
fun createPulseAnimator(view: View): ValueAnimator {
    // Shrinks to 80% and back over 500 ms. The animator is returned without being started.
    return ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
        duration = 500
        addUpdateListener(ViewUpdateListener(view, 0))
    }
}
