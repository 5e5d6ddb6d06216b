package com.qualeren.keyboard.picker

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The settings' option picker: a wheel over a list of labels, the selected one drawn in the theme's
 * accent. The value is the index of the selected label.
 */
class MochaListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    fun setSelectedTextColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) textColor = color
    }

    /** Shows [values]; the value range becomes their indexes. */
    fun setDisplayedValues(values: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(values.size - 1, 0)
        displayedValues = if (values.isEmpty()) null else values.toTypedArray()
    }

    /** [listener] gets the newly selected index. */
    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        setOnValueChangedListener { _, _, newValue -> listener(newValue) }
    }
}
