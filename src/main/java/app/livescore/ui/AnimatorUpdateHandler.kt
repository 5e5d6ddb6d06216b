/*
 * Pushes each animation frame's value into a view, as the text size or as the expandable layout's
 * current page, depending on type.
 */
package app.livescore.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout

class AnimatorUpdateHandler(val view: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            // Type 0 expects a TextView and a Float value; any other type expects an
            // ExpandableNestedLayout and an Int.
            0 -> (view as TextView).textSize = valueAnimator.animatedValue as Float
            else -> (view as ExpandableNestedLayout).expandableViewHandler.setCurrentPage(valueAnimator.animatedValue as Int)
        }
    }
}
