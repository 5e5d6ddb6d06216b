package catalog

import androidx.databinding.a_2

abstract class SelectableItem : a_2() {
    var selected: Boolean = false
        set(value) {
            // The field is stored before notifying, so observers read the new value, even when it
            // is unchanged.
            field = value
            // notify observers of property 14
            c(14)
        }
}
