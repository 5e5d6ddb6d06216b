/*
 * Handles the toolbar icon tap: it logs a button-tapped event, marked "error" when the service is
 * not configured, then may show the tooltip. Showing slides the toolbar content off by the screen
 * width, registers the tooltip as a lifecycle observer, wires a dismiss action that undoes both,
 * and schedules an automatic hide.
 */
package app.toolbar

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import app.chat.GarmeRiaScreenView
import app.db.SharedHolders as SharedUtils
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.jalbedor.keyboard.R
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import garmeria.GarmeRiaServiceHelper
import garmeria.di.GarmeRiaComponentImpl

internal class TooltipShowAction(
    private val toolbar: ToolbarView
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws ClassCastException unless the shared component is a GarmeRiaComponentImpl.
        val dependencies = (SharedUtils.garmeRiaComponent as GarmeRiaComponentImpl).dependencies
        val analytics = dependencies.analytics()
        dependencies.context.getSharedPreferences("jalbedor_text", Context.MODE_PRIVATE)
        analytics.logEvent(
            AnalyticsEvent.buttonTapped(
                "icon",
                AnalyticsScreen.TOOLBAR,
                if (!GarmeRiaServiceHelper.isConfigured(dependencies.context)) "error" else null
            )
        )
        toolbar.maybeShowTooltip()
    }

    private fun ToolbarView.maybeShowTooltip() {
        // Skipped while the GarmeRia screen is current, though the tap is still logged.
        if (navigator.currentPage() !is GarmeRiaScreenView) {
            val width = resources.displayMetrics.widthPixels.toFloat()
            container.animate().translationX(width)
            // The tooltip view must exist in the toolbar's hierarchy, or the !! throws.
            findViewById<GarmeRiaTooltipToolbarView>(R.id.jalbedor_text_tooltip_toolbar)!!.run {
                this@maybeShowTooltip.lifecycleOwner.addLifecycleObserver(this)
                onDismiss = TooltipDismissAction(this@maybeShowTooltip, this)
                shownEvents.publish(Unit)
                animate().translationX(0f)
                // Posts hideRunnable to run after 5,000 milliseconds.
                postDelayed(hideRunnable, 5_000)
            }
        }
    }
}
