package app.theme.picker

import android.graphics.drawable.Drawable
import app.di.providers.SkeletonDrawableFactory
import app.themes2.ThemeAttributes

/** The theme the picker is drawn in: the keyboard's current theme attributes. */
fun SkeletonDrawableFactory.getCurrentTheme(): ThemeAttributes = themeAttributes()

/** A picked theme's preview with key borders (the theme must carry its attributes). */
fun ThemeAttributes?.previewWithBorders(): Drawable = checkNotNull(this) { "theme without attributes" }.previewBordered

/** A picked theme's preview without key borders. */
fun ThemeAttributes?.previewWithoutBorders(): Drawable = checkNotNull(this) { "theme without attributes" }.preview
