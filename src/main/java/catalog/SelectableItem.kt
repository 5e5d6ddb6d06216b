/*
 * Observable base for list items that carry a selection flag.
 */
package catalog

import androidx.databinding.BaseObservable

abstract class SelectableItem : BaseObservable() {
    /**
     * Every assignment notifies property 14, even when the value does not change.
     */
    var selected: Boolean = false
        set(value) {
            field = value
            // notify observers of property 14
            notifyPropertyChanged(14)
        }
}
