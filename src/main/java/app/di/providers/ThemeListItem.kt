package app.di.providers

/**
 * One row of the themes button's list: a theme ([ThemeItem]) or a loading placeholder
 * ([ThemePlaceholderView]).
 */
interface ThemeListItem

typealias ThemesListItem = ThemeListItem
