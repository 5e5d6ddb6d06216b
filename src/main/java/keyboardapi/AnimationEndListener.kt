package keyboardapi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import overlay.OverlayCallback

/** Tells the overlay's caller once its animation has ended. */
class AnimationEndListener(private val onEnd: OverlayCallback) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.onEnd()
    }
}
