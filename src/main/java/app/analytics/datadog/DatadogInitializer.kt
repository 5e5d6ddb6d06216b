/*
 * When the enabled-flag resource is true, `execute()` asks the provider for an adapter, whose
 * constructor does all the setup. Otherwise nothing is created.
 */
package app.analytics.datadog

import android.content.Context
import app.util.Action
import com.jalbedor.keyboard.R
import javax.inject.Inject
import javax.inject.Provider

class DatadogInitializer @Inject constructor(
    val analyticsDatadogProvider: Provider<DatadogAnalyticsAdapter>,
    val context: Context
) : Action {
    override fun execute() {
        if (context.resources.getBoolean(R.bool.mocha_analytics_datadog_enabled)) {
            analyticsDatadogProvider.get()
        }
    }
}
