package clicks

import android.view.View
import app.chat.GarmeRiaScreen

/** Clicks of the assistant chat's dialogs, by kind. 6: the clear-history dialog's cancel button. */
class SwitchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (target as GarmeRiaScreen).dismissDialog()
            else -> throw IllegalArgumentException("Unknown click kind: $kind")
        }
    }
}
