package keyboard.expand

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.keyboard.ui2.ToolbarButton

/**
 * nestedButtons is lateinit, so it must be assigned before the presenter reads it; reading it
 * earlier throws.
 */
class ExpandButtonState: BaseObservable() {
    /** The field the expand button's binding reads. */
    @JvmField var isExpanded = false
    @get:Bindable var expanded: Boolean get() = isExpanded; set(value) { isExpanded = value }
    @get:Bindable lateinit var nestedButtons: List<ToolbarButton>

    /** Tells the bindings that the field [fieldId] changed (1: expanded). */
    fun refresh(fieldId: Int) = notifyPropertyChanged(fieldId)
}
