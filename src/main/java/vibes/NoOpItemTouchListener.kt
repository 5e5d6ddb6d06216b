/*
 * Swallows every touch on a RecyclerView, so its items can't be scrolled or tapped.
 */
package vibes

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoOpItemTouchListener : RecyclerView.OnItemTouchListener {
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No op
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returning true makes the RecyclerView send the rest of each gesture to onTouchEvent
        // below, which ignores it.
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }
}
