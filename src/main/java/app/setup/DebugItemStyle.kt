/*
 * Styles a debug-screen TextView with a minimum height of toPixels(40), equal padding on all
 * sides, and a click that runs RestartAppAction with the given variant key.
 */
package app.setup

import android.widget.TextView
import app.util.ActionClickListener
import com.calsara.keyboard.DebugConfigActivity

class DebugItemStyle(
    private val activity: DebugConfigActivity,
    private val padding: Int,
    private val newVariant: String
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.run {
            minHeight = activity.toPixels(40)
            setPadding(padding, padding, padding, padding)
            setOnClickListener(
                ActionClickListener(
                    RestartAppAction(
                        activity,
                        newVariant
                    )
                )
            )
        }
    }
}
