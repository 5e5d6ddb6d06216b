package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Switch
import android.widget.TextView

import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder

import com.appsflyer.R

/**
 * Checkbox preference that shows its title, summary and checked state in a custom layout with a switch.
 */
class CheckBoxSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : CheckBoxPreference(context, attrs, defStyleAttr, defStyleRes) {

    /** The switch's last state, stored by its listener (CheckBoxCheckedListener) before notifyCheckedChanged. */
    @JvmField
    var checked: Boolean = false

    /** The row's switch was flipped: the preference takes the new state when its change listener allows it. */
    fun notifyCheckedChanged(checked: Boolean) {
        if (callChangeListener(checked)) isChecked = checked
    }

    /**
     * Copies title, summary and checked state into the custom layout each time the row is bound.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        with(holder.findViewById(R.id.title) as TextView) {
            text = title
        }

        with(holder.findViewById(com.jalbedor.keyboard.R.id.subtitle) as TextView) {
            val attrSubTitle = summary
            if (attrSubTitle != null)
                this.text = attrSubTitle
            // Hidden when there is no summary, so any earlier text left in a reused view is not
            // shown.
            this.visibility = if (summary != null) View.VISIBLE else View.GONE
        }

        with(holder.findViewById(com.jalbedor.keyboard.R.id.switchItem) as Switch) {
            setOnCheckedChangeListener(null)
            isChecked = this@CheckBoxSetting.isChecked
            // A new listener is attached on every bind, so the switch reports changes to this
            // preference.
            setOnCheckedChangeListener(CheckBoxCheckedListener(this@CheckBoxSetting))
        }
    }

}
