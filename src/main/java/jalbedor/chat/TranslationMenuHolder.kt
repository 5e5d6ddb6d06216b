/*
 * Builds the translation menu row. It creates language storage from a context reached through
 * garmeRiaComponent, tints the list and the expand icon, and sets a state-based group indicator.
 * It then attaches a TranslationMenuAdapter whose collapse action targets the same list. If no
 * language is stored, it opens the language group. Group header taps go to a GroupClickListener
 * built with this holder, and the retry callback is passed on to the adapter.
 */
package jalbedor.chat

import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable

import androidx.recyclerview.widget.RecyclerView

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipTranslationMenuItemViewBinding
import com.jalbedor.keyboard.R
import storage.LocalStorage
import keyboard.expand.ExpandButtonColors

internal class TranslationMenuHolder(
    binding: MochaGarmeRiaTooltipTranslationMenuItemViewBinding,
    styles: ExpandButtonColors,
    private val onRetryClicked: () -> Unit,
    private val isEmpty: () -> Boolean
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * The same instance is passed to the adapter, so the holder and the adapter read and write one
     * selection.
     */
    internal val languageSource: LocalStorage

    init {
        val component = garmeRiaComponent
        val context = component.view.context
        // initialize is called on this context before LocalStorage is built from it.
        context.initialize()
        languageSource = LocalStorage(context)

        val listView = binding.translationList
        androidx.activity.PillButtons.tintBackground(listView, styles.disabledColor)
        // Indicator arrows: down for the empty and collapsed states and up for the expanded state, both tinted
        // with the text colour.
        listView.setGroupIndicator(
            StateListDrawable().apply {
                val emptyState = intArrayOf(android.R.attr.state_empty)
                val arrowDown =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        binding.translationList.context,
                        R.drawable.mocha_jalbedor_group_indicator_down
                    )?.also { drawable ->
                        drawable.setTint(styles.color)
                    }
                // The empty state gets the down arrow.
                addState(emptyState, arrowDown)

                val expandedState = intArrayOf(android.R.attr.state_expanded)
                val arrowUp =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        binding.translationList.context,
                        R.drawable.mocha_jalbedor_group_indicator_up
                    )?.also { drawable ->
                        drawable.setTint(styles.color)
                    }
                // The expanded state gets the up arrow.
                addState(expandedState, arrowUp)
                // StateListDrawable uses the first entry that matches, so this catch-all with no
                // states must come last. Placed earlier, it would hide the up arrow.
                addState(intArrayOf(), arrowDown)
            }
        )

        // The collapse action wraps this same list, so selectLanguage closes the group the rows
        // sit in.
        val adapter =
            TranslationMenuAdapter(
                binding,
                styles,
                languageSource,
                CollapseGroupAction(
                    listView
                ),
                onRetryClicked
            )
        listView.setAdapter(adapter)
        // The group click listener is given this holder rather than the adapter.
        listView.setOnGroupClickListener(GroupClickListener(this))
        // Expand the language list while no language has been chosen
        if (languageSource.selectedLanguage() == null) {
            // Group 0 is the adapter's only group. Expanding it also calls the adapter's
            // onGroupExpanded, which sizes the root layout to fit the language rows.
            listView.expandGroup(0)
        }

        val iconColor = styles.disabledColor
        val mode = PorterDuff.Mode.SRC_IN
        // The expand icon is tinted with the disabled colour using SRC_IN, the same colour the
        // list background receives.
        binding.expandIcon.setColorFilter(iconColor, mode)
    }
}
