package com.qualeren.keyboard.framework.internal.buttons.expand

import app.themes2.ThemeAttributes
import keyboard.expand.ExpandButtonColors

// The call forms the overflow grid's item view reads the theme's colours by.

internal fun ExpandButtonColors.getColorScheme(): ThemeAttributes = colorScheme

/** The colour of the item's icon, label and badge: the toolbar's active colour. */
internal fun ThemeAttributes.primaryColor(): Int = primaryColor
