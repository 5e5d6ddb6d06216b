/*
 * Switches the stored install variant to the one named by newVariant, then closes the debug
 * activity and opens EntryActivity.
 */
package app.setup

import android.content.Intent
import app.config.PrefsHelper
import app.variant.TestVariant
import com.calsara.keyboard.DebugConfigActivity
import com.calsara.keyboard.EntryActivity

class RestartAppAction(
    private val activity: DebugConfigActivity,
    private val newVariant: String
) : () -> Unit {
    override fun invoke() {
        PrefsHelper.setInstallVariant(
            activity,
            TestVariant.fromKey(newVariant)
        )
        // initialize returns at once when its flag is already set in this process.
        AppInitializer.Launcher.initialize(activity.applicationContext)
        activity.finish()
        val intent = Intent(activity, EntryActivity::class.java)
        activity.startActivity(intent)
    }
}
