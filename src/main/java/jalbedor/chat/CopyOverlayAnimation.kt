/*
 * Runs a callback, then fades the item's copy overlay in and back out. The started animator is
 * added to the holder's clickActions animator list.
 */
package jalbedor.chat

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import jalbedor.animation.AnimatorEndListener

internal class CopyOverlayAnimation(
    private val onAnimate: () -> Unit,
    private val holder: TextItemHolderWithCallbacks,
    private val binding: MochaGarmeRiaItemViewBinding
) : () -> Unit {

    override fun invoke() {
        onAnimate()
        val clickActions = holder.clickActions
        clickActions.animators.apply {
            val v = binding.copyOverlay
            // Start fully transparent, so the fade always begins from 0 even if an earlier run
            // left the overlay visible.
            v.alpha = 0f
            val animator =
                ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f).apply {
                    duration = 500
                    // One repeat in REVERSE mode gives 500 ms in and then 500 ms out, about one
                    // second in all.
                    repeatCount = 1
                    repeatMode = ValueAnimator.REVERSE
                    // The end listener is given clickActions and the value 2_000.
                    addListener(AnimatorEndListener(clickActions, 2_000))
                }
            animator.start()
            // Stored in clickActions.animators after starting, so it stays reachable through the
            // holder.
            add(animator)
        }
    }
}
