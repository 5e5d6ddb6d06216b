@file:JvmName("ChatTints")

package androidx.activity

import android.content.res.ColorStateList
import android.text.Layout
import android.view.View
import android.widget.TextView

/*
 * The assistant chat's view helpers (the adapter's bubbles and buttons, the tooltip's actions).
 */

/** Tints the view's background drawable in the colour, keeping its shape. */
fun tintBackground(view: View, color: Int) {
    view.backgroundTintList = ColorStateList.valueOf(color)
}

/** A chat text's line breaking: whole words balanced over the lines, long words hyphenated. */
fun applyTextFeatures(textView: TextView) {
    textView.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
    textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
}
