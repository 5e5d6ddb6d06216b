/*
 * Starts AppsFlyer attribution when run as an Action: the library is set up with a key, the
 * attribution listener and the application, then started.
 */
package app.attribution

import analytics.AnalyticsBackend
import app.util.Action
import com.appsflyer.AppsFlyerLib
import com.calsara.keyboard.CalsaraApplication

class AppsFlyerInitializer(private val context: CalsaraApplication, val analytics: AnalyticsBackend): Action {

    private val listener = AttributionListener(this)

    override fun execute() {
        val attribution = AppsFlyerLib.getInstance()
        attribution.init("YOUR_APPSFLYER_DEV_KEY", listener, context)
        // Runs after init so that the listener passed above is already in place.
        attribution.start(context)
    }

}
