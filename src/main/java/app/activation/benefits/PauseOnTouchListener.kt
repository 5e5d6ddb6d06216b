package app.activation.benefits

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Holds the slides' auto-advance while a finger is on the pager; it restarts when the finger
 * lifts. The touch goes on to the pager (swipes still work).
 */
class PauseOnTouchListener(private val fragment: PageOneFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val viewModel = fragment.viewModel
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.autoAdvancePaused = true
                viewModel.autoAdvanceTimer?.dispose()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewModel.autoAdvancePaused = false
                viewModel.startAutoAdvance()
            }
        }
        return false
    }
}
