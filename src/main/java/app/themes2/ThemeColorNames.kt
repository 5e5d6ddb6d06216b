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

/** The assistant tooltip's language menu: the divider's colour and the radio buttons' accent. */
val ThemeAttributes.primary: Int get() = primaryColor

val ThemeAttributes.accent: Int get() = accentColor()

/** The tooltip screen's text and the rate-limit bar's background. */
val ThemeAttributes.primaryText: Int get() = keyboardTextColor

val ThemeAttributes.surface: Int get() = keyboardCardsColor

/** Text and icons drawn over the accent (the chat's paste button). */
fun ThemeAttributes.onAccentColor(): Int = buttonTextColor()
