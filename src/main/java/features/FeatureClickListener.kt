package features

import android.view.View
import app.chat.GarmeRiaScreen

/** Clicks of the assistant chat's dialogs, by kind. 4: a tap beside the clear-history dialog. */
class FeatureClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> (target as GarmeRiaScreen).dismissDialog()
            else -> throw IllegalArgumentException("Unknown click kind: $kind")
        }
    }
}
