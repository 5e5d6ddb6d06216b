/*
 * Base RecyclerView adapter with one item per SelectableItem, plus helpers that build
 * state-dependent backgrounds and text colors from the active styles.
 */
package app.emoji

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import catalog.SelectableItem
import di.providers.ActiveItemStyles
import app.themes2.accentColor
import app.themes2.generalStorage
import app.themes2.textColor

abstract class SectionAdapterBase(

    val styles: ActiveItemStyles, val sections: List<SelectableItem>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sections.size

    fun createBackgroundDrawable() =
        StateListDrawable().apply {
            // StateListDrawable uses the first state that matches, so enabled items are
            // transparent and every other item gets the active background.
            addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(Color.TRANSPARENT))
            addState(intArrayOf(), styles.activeBackground())
        }

    fun createTextColors(): ColorStateList {
        val states =
            arrayOf<IntArray>(intArrayOf(android.R.attr.state_enabled), intArrayOf())

        val baseColor =
            styles.repo.generalStorage.textColor()

        // Keeps 80% of the text color's alpha; for example, 255 becomes 204.
        val alpha =
            (Color.alpha(baseColor) * 80f * .01f).toInt()

        val disabledColor =
            ColorUtils.setAlphaComponent(baseColor, alpha)

        val activeColor =
            styles.repo.generalStorage.accentColor()

        // The enabled state takes the faded text color, and every other state takes the accent
        // color.
        return ColorStateList(states, arrayOf(disabledColor, activeColor).toIntArray())
    }
}
