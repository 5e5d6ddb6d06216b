/*
 * View holder for a text item with two animation objects. animate runs the click-state animation
 * before the bubble layout one. The selection callback, link opener and colours are held as
 * internal properties. CopyOverlayAnimation adds its animators to clickActions.
 */
package jalbedor.chat

import androidx.recyclerview.widget.RecyclerView

import app.chat.TextSelectionAction
import app.util.LinkOpener
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.jalbedor.keyboard.R
import jalbedor.animation.AnimatedViewHolder
import jalbedor.animation.BubbleLayoutAnimator
import jalbedor.animation.StreamingState
import keyboard.expand.ExpandButtonColors

internal class TextItemHolderWithCallbacks(
    internal val binding: MochaGarmeRiaItemViewBinding,
    internal val styles: ExpandButtonColors,
    internal val onTextSelectorAction: (TextSelectionAction) -> Unit,
    internal val copyActions: BubbleLayoutAnimator,
    internal val clickActions: StreamingState,
    internal val linkNavigator: LinkOpener
) : RecyclerView.ViewHolder(binding.rootLayout), AnimatedViewHolder {

    internal companion object {
        /**
         * A zero constant exposed through the companion object.
         */
        const val UNSET = 0
    }

    /**
     * Vertical padding in pixels, resolved once per holder from a dimension resource.
     */
    internal val padding = binding.rootLayout.context.resources.getDimensionPixelSize(
        R.dimen.mocha_jalbedor_text_item_view_padding_vertical
    )

    override fun animate() {
        // The click-state animation starts first; the bubble layout animation follows in the same
        // call.
        clickActions.animate()
        copyActions.animate()
    }
}
