/*
 * Animator listener that acts only when an animation ends, by posting the recycler view's settle
 * runnable to its animation handler. Start, cancel and repeat are ignored.
 */
package app.keyboard.setup

import android.animation.Animator
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

class ExpandableAnimatorListener(private val recyclerView: ExpandableRecyclerView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Posting defers the settle step to the handler's queue rather than running it inside the end
     * callback.
     */
    override fun onAnimationEnd(animation: Animator) {
        recyclerView.animationHandler.post(recyclerView.settleRunnable)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
