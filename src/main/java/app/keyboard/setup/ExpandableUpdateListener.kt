/*
 * Passes each frame's animated value to the views handler's height update, together with the
 * view's inset flag. The animator must produce Int values, or the cast throws.
 */
package app.keyboard.setup

import android.animation.ValueAnimator
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

class ExpandableUpdateListener(private val recyclerView: ExpandableRecyclerView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        recyclerView.viewsHandler.updateHeight(
            (animation.animatedValue as Int),
            recyclerView.adjustKeyboardInsetsOnScroll
        )
    }
}
