/*
 * Placeholder entry for the themes list, with an animating flag.
 */
package app.di.providers

data class ThemePlaceholderView(val animating: Boolean = false) : ThemesListItem
