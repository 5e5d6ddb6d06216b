/*
 * Runs the subclass action on a click unless the last accepted click was 500 ms or less ago,
 * measured by uptime.
 */
package app.util

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {

    var lastClickTime = 0L

    final override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // For example, accepted clicks at 1000 and 1400 ms: the second is dropped, and
        // lastClickTime stays 1000.
        if (elapsedTime <= 500L) return
        lastClickTime = currentClickTime
        (this as ActionClickListener).action.invoke()
    }
}
