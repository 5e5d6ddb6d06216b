package com.calsara.keyboard.features.mainApp.themes.themes

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.themes2.ThemeAttributes

/** Loads a bundled theme's attributes (reload) before its tile reads the preview. */
fun ThemeAttributes?.prepare() {
  this?.reload()
}

/** The preview a bundled theme's tile shows; a theme without attributes shows a blank tile. */
fun ThemeAttributes?.previewImage(): Drawable = this?.preview ?: ColorDrawable(Color.TRANSPARENT)
