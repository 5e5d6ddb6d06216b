/*
 * Writes each ValueAnimator frame into a view's layout size. PrivateSearchInfoView attaches it to
 * its heightAnimator with kind 0 to grow or shrink the feedback popup.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.view.View

internal class PopupSizeAnimatorListener(
    private val target: View,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    // Kind 0 animates the feedback popup's height, any other kind the target's width
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind) {
            0 -> {
                // Kind 0 requires the target to be a PrivateSearchInfoView; any other view throws
                // ClassCastException here.
                with ((target as PrivateSearchInfoView).binding) {
                    val popup = mochaSearchFeedbackPopup
                    val params = popup.layoutParams
                    params.height = animator.animatedValue as Int
                    popup.requestLayout()
                }
            }
            else -> {
                val params = target.layoutParams
                params.width = animator.animatedValue as Int
                // Both branches require Int animated values. Reassigning layoutParams requests a
                // new layout, which the other branch does with requestLayout.
                target.layoutParams = params
            }
        }
    }
}
