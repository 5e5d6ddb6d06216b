/*
 * Keeps the toolbar's first button view, when it is a ViewSwitcher, in step with the navigator's
 * page state. Each change that differs from switcherShowsSecond updates the flag and picks a
 * vertical slide pair: moving to the second page slides out upward and in from below, and
 * returning does the reverse. The four 200 ms animations are built once per instance and reused.
 */
package app.toolbar

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewSwitcher
import app.keyboard.ui2.Navigator
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

/**
 * Slides the toolbar's switcher to its other page when the navigator's state changes.
 */
internal class TransitionAnimator(
    private val toolbar: ToolbarView
) : Navigator.OnStateChangedListener {

    private val outUpAnimation = createSlideAnimation(0f, -1f)
    private val inFromDownAnimation = createSlideAnimation(1f, 0f)
    private val outDownAnimation = createSlideAnimation(0f, 1f)
    private val inFromUpAnimation = createSlideAnimation(-1f, 0f)

    override fun onStateChanged(secondPage: Boolean) {
        val toolbar = toolbar
        // Repeated notifications with the same state are ignored, so showNext runs once per real
        // change.
        if (toolbar.switcherShowsSecond != secondPage) {
            // The flag changes even when no ViewSwitcher is found, so it still follows the
            // requested state.
            toolbar.switcherShowsSecond = secondPage
            val animator = toolbar.buttonViews.firstOrNull() as? ViewSwitcher
            if (animator != null) {
                if (toolbar.switcherShowsSecond) {
                    animator.outAnimation = outUpAnimation
                    animator.inAnimation = inFromDownAnimation
                } else {
                    animator.outAnimation = outDownAnimation
                    animator.inAnimation = inFromUpAnimation
                }
                // showNext moves to the switcher's other child, so the flag has to match the child
                // on screen.
                animator.showNext()
            }
        }
    }

    private companion object {
        private fun createSlideAnimation(from: Float, to: Float): TranslateAnimation {
            // Y fractions are relative to the view's own height, so -1 means one full height up; X
            // stays fixed.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, to
            )
            animation.duration = 200
            return animation
        }
    }
}
