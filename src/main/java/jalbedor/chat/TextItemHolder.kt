/*
 * View holder for a text item. It keeps the binding, colours, a text-selection callback, a link
 * opener and a fade-in tracker. animate delegates to the fade-in tracker.
 */
package jalbedor.chat

import androidx.recyclerview.widget.RecyclerView

import app.chat.TextSelectionAction
import app.util.LinkOpener
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.jalbedor.keyboard.R
import jalbedor.animation.AnimatedViewHolder
import jalbedor.animation.FadeInTracker
import keyboard.expand.ExpandButtonColors

internal class TextItemHolder(
    internal val binding: MochaGarmeRiaItemViewBinding,
    internal val styles: ExpandButtonColors,
    internal val onTextSelectorAction: (TextSelectionAction) -> Unit,
    internal val actions: FadeInTracker,
    internal val linkNavigator: LinkOpener
) : RecyclerView.ViewHolder(binding.rootLayout), AnimatedViewHolder {

    /**
     * Vertical padding in pixels, read once from a dimension resource when the holder is built.
     */
    internal val padding = binding.rootLayout.context.resources.getDimensionPixelSize(
        R.dimen.mocha_jalbedor_text_item_view_padding_vertical
    )

    override fun animate() {
        actions.animate()
    }
}
