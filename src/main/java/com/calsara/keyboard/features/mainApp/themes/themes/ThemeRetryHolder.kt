/*
 * Holds an optional retry callback, which stays null until something assigns it.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

class ThemeRetryHolder {
  var onRetry: (() -> Unit)? = null
}
