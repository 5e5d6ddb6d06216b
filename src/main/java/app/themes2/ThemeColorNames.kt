package app.themes2

/*
 * The names the panels read a theme's colours by (section bars, theme picker, chat, browser
 * disclaimer): the text colour of the keyboard and the accent that marks an active item.
 */

fun ThemeAttributes.textColor(): Int = keyboardTextColor

fun ThemeAttributes.accentColor(): Int = toolbarActiveItemColor

/** The current theme's attributes, under the name the section bars read them by. */
val ThemeStoreContract.generalStorage: ThemeAttributes get() = getThemeAttributes()

/** The background of popups and cards drawn over the keyboard (theme picker). */
fun ThemeAttributes.popupColor(): Int = keyboardCardsColor

/** A main button's colour and the text on it. */
fun ThemeAttributes.buttonColor(): Int = mainElementsColor

fun ThemeAttributes.buttonTextColor(): Int = mainColorForegroundColor

/** The current theme's colours, as the browser's views read them. */
fun ThemeStoreContract.currentTheme(): ThemeAttributes = getThemeAttributes()

/** The keyboard's background (the browser's search disclaimer sits on it). */
fun ThemeAttributes.backgroundColor(): Int = keyboardBackgroundColor

/** The handle the browser is dragged by: the keyboard's text colour (faded by the caller). */
fun ThemeAttributes.dragBarColor(): Int = keyboardTextColor

/** The colour of the panels' icons (search clear, empty results): the toolbar's items colour. */
fun ThemeAttributes.iconColor(): Int = toolbarItemsColor

/** The stroke around the assistant's "copied" overlay: the accent. */
val ThemeAttributes.strokeColor: Int get() = accentColor()
