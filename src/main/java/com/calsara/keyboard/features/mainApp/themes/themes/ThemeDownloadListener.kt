/*
 * Stores a downloaded bundled theme on its tile, then opens the picker through the shared state's
 * view, setting pickerOpen first so later calls only update the tile.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import app.themes2.BundledKeyboardTheme
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenter2 as ThemePresenterState

class ThemeDownloadListener(
  private val themeView: ThemeView,
  private val state: ThemePresenterState
) : (BundledKeyboardTheme) -> Unit {
  override fun invoke(theme: BundledKeyboardTheme) {
    themeView.theme = theme
    if (!state.pickerOpen) {
      state.pickerOpen = true
      state.view?.showPicker(themeView)
    }
  }
}
