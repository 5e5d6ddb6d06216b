package i8

import android.view.View
import app.keyboard.ui2.SpaceBarTooltipState
import com.bumptech.glide.manager.g_2
import com.jalbedor.keyboard.R
import tooltips.TooltipStyle

/**
 * Shows the space bar's language tooltip over the keyboard (kind 1): the tooltip is attached with
 * [show], remembered as shown, and removed with [hide] when tapped or after a few seconds.
 */
class r(
    private val show: (View) -> Unit,
    private val state: SpaceBarTooltipState,
    private val anchor: View,
    private val hide: () -> Unit,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind != 1) return
        val tooltip = g_2.tooltipView(anchor.context, R.string.mocha_space_bar_tooltip, hide, TooltipStyle.Default)
        show(tooltip)
        state.preferences.edit().putBoolean("space_bar_tooltip_displayed", true).apply()
        anchor.postDelayed({ if (tooltip.parent != null) hide() }, 5000L)
    }
}
