/*
 * Operations the presenter calls on the screen: rows, errors, picker.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

interface ThemesView {
  fun setData(data: List<ThemeListItem>)
  fun showDownloadableThemesFailedError()
  fun showPicker(themeView: ThemeView)
}
