/*
 * When the popup hide animation finishes, the feedback popup is removed from layout and the
 * public/private switch becomes usable and fully opaque again, undoing what the show listener set.
 */
package com.qualeren.sdk.search

import android.animation.Animator
import android.view.View

internal class PopupHideAnimatorListener(private val searchView: PrivateSearchInfoView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        searchView.binding.mochaSearchFeedbackPopup.visibility = View.GONE
        searchView.binding.mochaSearchPublicPrivateSwitch.isEnabled = true
        searchView.binding.mochaSearchPublicPrivateSwitch.alpha = 1.0f
    }
}
