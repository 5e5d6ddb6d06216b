package com.qualeren.keyboard.themesButton.internal.list

import app.di.providers.SkeletonDrawableFactory
import app.themes2.ThemeAttributes

/*
 * The theme colours the theme list's state badge is drawn in.
 */

/** The keyboard's current theme. */
internal val SkeletonDrawableFactory.currentTheme: ThemeAttributes get() = themeAttributes()

/** The badge's background behind a theme still to download. */
internal fun ThemeAttributes.color(): Int = secondaryElementsColor

/** The badge's background behind the applied theme. */
internal fun ThemeAttributes.selectedColor(): Int = mainElementsColor

/** The badge's icon, drawn over either background. */
internal fun ThemeAttributes.iconPrimary(): Int = mainColorForegroundColor
