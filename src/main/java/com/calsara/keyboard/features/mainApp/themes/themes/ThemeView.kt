package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.databinding.BaseObservable
import app.themes2.KeyboardTheme2

class ThemeView(
  theme: KeyboardTheme2,
  state: ThemeState
) : BaseObservable(), ThemeListItem {
  /**
   * This is mutable so ThemeDownloadListener can swap in the bundled theme. Assigning it notifies
   * no observers.
   */
  var theme = theme

  var state: ThemeState = state
    set (value) {
      field = value
      // data binding id of the state property
      notifyPropertyChanged(16)
    }

  /**
   * Downloading carries progress as a Float. DiffUtil compares states with equals, so a new
   * progress value counts as changed content.
   */
  sealed class ThemeState {
    data class DownloadingState(val downloaded: Float) : ThemeState()
    object DownloadedState : ThemeState()
    object FailedState : ThemeState()
    object IdleState : ThemeState()
  }
}

/** Sets the tile's download state (observers are notified), as the themes presenters call it. */
fun ThemeView.setState(state: ThemeView.ThemeState) {
  this.state = state
}
