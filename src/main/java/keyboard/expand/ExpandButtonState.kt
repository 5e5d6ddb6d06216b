package keyboard.expand

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.keyboard.ui2.ToolbarButton

/**
 * nestedButtons is lateinit, so it must be assigned before the presenter reads it; reading it
 * earlier throws.
 */
class ExpandButtonState: BaseObservable() {
    @get:Bindable var expanded = false
    @get:Bindable lateinit var nestedButtons: List<ToolbarButton>
}
