/*
 * Singleton serving as both the analytics initializer hook and the analytics component; the
 * context callbacks are no-ops and only loadSettings does work.
 */
package app.analytics4

import android.content.Context
import app.analytics.hooks.AnalyticsInitializerHook
import app.analytics.hooks.AnalyticsSettings
import com.google.android.gms.internal.measurement.MeasurementFlagSource
import com.google.android.gms.internal.measurement.MeasurementFlags

object AnalyticsInitializer : AnalyticsInitializerHook, AnalyticsComponent {
    override fun onCreateContext(context: Context) {}
    override fun onAttachContext(context: Context) {}

    override fun loadSettings(): Any? {
        // Referenced only so that AnalyticsSettings gets loaded.
        AnalyticsSettings.allFlags
        // Unchecked cast: a supplier returning something other than MeasurementFlags throws
        // ClassCastException here.
        return (MeasurementFlagSource.INSTANCE.supplier.get() as MeasurementFlags).flagValue()
    }
}
