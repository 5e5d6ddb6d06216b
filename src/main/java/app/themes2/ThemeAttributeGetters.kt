package app.themes2

/*
 * The getter forms some theme readers call the colours by (live score cards, keyboard drawables).
 */

fun ThemeAttributes.getKeyboardTextColor(): Int = keyboardTextColor

fun ThemeAttributes.getKeyboardCardsColor(): Int = keyboardCardsColor

fun ThemeAttributes.getMiscElementsColor(): Int = miscElementsColor
