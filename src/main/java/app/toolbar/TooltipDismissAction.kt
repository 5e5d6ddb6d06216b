package app.toolbar

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView

/**
 * Detaches the tooltip from the toolbar's lifecycle and slides the toolbar content back in.
 */
internal class TooltipDismissAction(
    private val toolbar: ToolbarView,
    private val tooltip: GarmeRiaTooltipToolbarView
) : Function0<Unit> {
    /**
     * Undoes maybeShowTooltip: detaches the observer and slides the container back to zero offset.
     */
    override operator fun invoke() {
        toolbar.lifecycleOwner.removeLifecycleObserver(tooltip)
        toolbar.container.animate().translationX(0f)
    }
}
