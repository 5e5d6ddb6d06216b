package jalbedor.chat

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.chat.TextSelectionAction as TextSelection
import app.util.LinkOpener
import app.themes2.strokeColor
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.qualeren.sdk.internal.dp
import com.jalbedor.keyboard.R
import keyboard.expand.ExpandButtonColors

/**
 * View holder for a text item in the chat.
 * @param [binding] View Binding for the chat item.
 * @param [onTextSelectorAction] Handler function that accepts a [TextSelection] to handle different actions of the text selection.
 * @param [scrollToBottom] function to scroll to the bottom of the chat after a long text is expanded
 * @param [linkNavigator] The class used to open links.
 */
class GarmeRiaViewController(
    val binding: MochaGarmeRiaItemViewBinding,
    val styles: ExpandButtonColors,
    val onTextSelectorAction: (TextSelection) -> Unit,
    val scrollToBottom: () -> Unit,
    val linkNavigator: LinkOpener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Pixel size from the dimension resource, rounded to a whole pixel.
     */
    val verticalPadding: Int = binding.root.context.resources.getDimensionPixelSize(
        R.dimen.mocha_jalbedor_text_item_view_padding_vertical,
    )

    init {
        // Place the action buttons (copy, retry, paste) side by side
        val constraintSet = ConstraintSet()
        constraintSet.apply {
            // Starts from the inflated layout's constraints, so only the changes below differ.
            clone(binding.root)
            // Old right and left anchors are cleared so they do not conflict with the new
            // side-by-side links.
            clear(binding.actionCopy.id, ConstraintSet.RIGHT)
            clear(binding.actionPaste.id, ConstraintSet.LEFT)
            connect(
                binding.actionCopy.id,
                ConstraintSet.LEFT,
                binding.content.id,
                ConstraintSet.LEFT,
            )
            // Retry sits between copy and paste, linking the three into one row.
            connect(binding.actionRetry.id, ConstraintSet.LEFT, binding.actionCopy.id, ConstraintSet.RIGHT)
            connect(binding.actionRetry.id, ConstraintSet.RIGHT, binding.actionPaste.id, ConstraintSet.LEFT)
            getConstraint(binding.actionRetry.id).layout.verticalWeight = 0.1f
            // The three buttons get equal weights of 0.15, so they share the row width equally.
            getConstraint(binding.actionCopy.id).layout.horizontalWeight = 0.15f
            getConstraint(binding.actionRetry.id).layout.horizontalWeight = 0.15f
            getConstraint(binding.actionPaste.id).layout.horizontalWeight = 0.15f
            applyTo(binding.root) // update constraint set to reflect new layout
        }

        // SRC_IN keeps the icon's alpha and replaces its colours with disabledColor.
        binding.tintedIcon.setColorFilter(styles.disabledColor, PorterDuff.Mode.SRC_IN)
        binding.tooltipIcon.apply {
            setImageResource(R.drawable.mocha_jalbedor_text_tooltip_icon)
            layoutParams.apply {
                // Both sizes are 37 dp, converted to pixels for the current display density.
                height = 37.dp
                width = 37.dp
            }
        }

        binding.actionCopy.apply {
            androidx.activity.PillButtons.tintBackground(this, styles.disabledColor)
            setTextColor(styles.color)
            // Index 0 is the start drawable. The layout must set one, or this call throws.
            compoundDrawablesRelative[0].setTint(styles.color)
        }

        binding.actionRetry.apply {
            text = binding.root.context.getText(R.string.jalbedor_text_tooltip_action_retry)
            androidx.activity.PillButtons.tintBackground(this, styles.disabledColor)
            this.setTextColor(styles.color)
            // As with copy, retry needs a start drawable at index 0.
            compoundDrawablesRelative[0].setTint(styles.color)
        }

        // Paste action button is white with black text
        binding.actionPaste.apply {
            androidx.activity.PillButtons.tintBackground(this, Color.WHITE)
            setTextColor(Color.BLACK)
        }

        // Hide unused visual elements
        binding.loading.apply { isGone = true }

        binding.userIndicator.isGone = true

        binding.copyOverlay.apply {
            // The background must be a GradientDrawable, or this cast throws.
            with(background as GradientDrawable) {
                setStroke(2.dp, styles.colorScheme.strokeColor)
                // ARGB black at alpha 0xDD, about 87% opaque.
                setColor(Color.parseColor("#DD000000"))
            }

            setTextColor(Color.WHITE)
        }
    }
}
