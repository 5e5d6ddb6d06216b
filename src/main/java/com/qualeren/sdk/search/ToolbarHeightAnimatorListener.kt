/*
 * Applies each animator frame either to the search widget, through its applyAnimatedValue, or to a
 * browser toolbar's layout height, depending on the kind chosen at construction.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

internal class ToolbarHeightAnimatorListener(
	private val target: ViewGroup,
	private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

	// Kind 0 delegates to the search widget, any other kind animates the toolbar's height
	override fun onAnimationUpdate(animator: ValueAnimator) {
		when (kind) {
			// The kind must match the target's class: kind 0 needs a MochaSearchWidget and any
			// other kind a BrowserToolbarView, or the cast throws.
			0 -> MochaSearchWidget.applyAnimatedValue(target as MochaSearchWidget, animator)
			else -> (target as BrowserToolbarView).run {
				val params = layoutParams
				params.height = animator.animatedValue as Int
				layoutParams = params
			}
		}
	}
}
