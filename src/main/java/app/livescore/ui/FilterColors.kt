package app.livescore.ui

import app.themes2.ThemeAttributes

/*
 * The theme colours of the live-score filter row, in the getter forms FilterAdapter calls.
 */

/** Filter labels that are not selected. */
fun ThemeAttributes.getAbcItemsColor(): Int = abcItemsColor

/** The selected filter's label: the theme's active-item colour (its background is the active-item drawable). */
fun ThemeAttributes.getAbcSelectedItemColor(): Int = toolbarActiveItemColor
