package app.di.providers

import androidx.databinding.BaseObservable
import app.themes2.KeyboardTheme2

/**
 * theme is mutable, but only changes to state notify observers.
 */
class ThemeItem(var theme: KeyboardTheme2, state: ItemState?) : BaseObservable(), ThemesListItem {
    enum class ItemState {
        Available, Selected, Downloadable, Downloading
    }

    var state: ItemState? = state
        set(value) {
            // The state may be null; it is stored before observers are notified.
            field = value
            // notify observers of property 16
            notifyPropertyChanged(16)
        }

    /** Sets the item's state (observers are notified), as the download handlers call it. */
    fun updateState(state: ItemState?) {
        this.state = state
    }
}
