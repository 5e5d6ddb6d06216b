/*
 * Supplies a generated toolbar binding for an already inflated tooltip toolbar view.
 */
package assist

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipToolbarBinding
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView

class TooltipBindingFactory(private val view: GarmeRiaTooltipToolbarView) : () -> MochaGarmeRiaTooltipToolbarBinding {
    /**
     * Each call runs bind again, giving a new binding object over the same view.
     */
    override fun invoke() = MochaGarmeRiaTooltipToolbarBinding.bind(view)
}
