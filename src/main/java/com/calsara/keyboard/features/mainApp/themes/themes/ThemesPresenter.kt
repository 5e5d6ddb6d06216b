/*
 * Presenter contract the themes fragment calls for lifecycle, tile clicks and download retries.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

interface ThemesPresenter {
  fun start()
  fun attachView(view: ThemesView)
  fun detachView()
  fun onThemeClick(themeView: ThemeView, position: Int)
  fun retryDownload()
}
