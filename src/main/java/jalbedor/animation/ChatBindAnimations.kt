package jalbedor.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet

/**
 * A reply bound without its bubble animation: the bubble takes its full constraints again (its
 * width from the constraints, its end at the user mark), whatever an earlier animated bind left.
 */
class ConstraintUpdater(private val bubble: View, private val userIndicator: View) : (ConstraintSet) -> Unit {
    override fun invoke(set: ConstraintSet) {
        set.constrainWidth(bubble.id, ConstraintSet.MATCH_CONSTRAINT)
        set.connect(bubble.id, ConstraintSet.END, userIndicator.id, ConstraintSet.START)
    }
}

/** Starts a new hint's bubble animation once the bubble has been laid out (sizes known). */
class LayoutChangeListener(
    private val animator: BubbleLayoutAnimator,
    private val root: View,
    private val bubble: View,
    private val text: TextView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        animator.animateIn(root, bubble, text)
    }
}

/** The loading entry's marks pulse (fully shown, faded, shown again) until the holder stops them. */
class ViewPulse(private val animations: HeldAnimations) : (View) -> Unit {
    override fun invoke(view: View) {
        val pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f).apply {
            duration = 600L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        pulse.start()
        animations.animators.add(pulse)
    }
}
