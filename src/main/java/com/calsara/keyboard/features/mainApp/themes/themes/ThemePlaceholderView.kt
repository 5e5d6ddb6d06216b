/*
 * Placeholder row; the adapter passes animating to its placeholder image.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

data class ThemePlaceholderView(
  val animating: Boolean = false
) : ThemeListItem
