/*
 * Applies each animator frame to a view, choosing by kind: 0 scales the view uniformly, and any
 * other value resizes a BrowserToolbarView's height.
 */
package app.keyboard.ui

import android.animation.ValueAnimator
import android.view.View
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ViewUpdateListener(private val target: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Kind 0 needs a Float-valued animator such as ofFloat; an Int value throws
                // ClassCastException.
                target.scaleX = animation.animatedValue as Float
                target.scaleY = animation.animatedValue as Float
            }
            else -> {
                val toolbarView = target as BrowserToolbarView
                val height = BrowserToolbarView.UNSET
                val layoutParams = toolbarView.layoutParams
                // Other kinds need an Int animator and a BrowserToolbarView target, and
                // reassigning layoutParams triggers the relayout.
                layoutParams.height = animation.animatedValue as Int
                toolbarView.layoutParams = layoutParams
            }
        }
    }
}
