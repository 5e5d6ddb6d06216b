/*
 * When the popup show animation starts, the feedback popup becomes visible and the public/private
 * switch is disabled and dimmed to half opacity until the hide listener restores it.
 */
package com.qualeren.sdk.search

import android.animation.Animator
import android.view.View

internal class PopupShowAnimatorListener(private val searchView: PrivateSearchInfoView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {
        searchView.binding.mochaSearchFeedbackPopup.visibility = View.VISIBLE
        searchView.binding.mochaSearchPublicPrivateSwitch.isEnabled = false
        searchView.binding.mochaSearchPublicPrivateSwitch.alpha = 0.5f
    }
}
