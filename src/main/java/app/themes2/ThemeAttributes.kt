package app.themes2

import android.graphics.drawable.Drawable

/**
 * Keyboard theme colors and drawables, refreshed by [reload].
 */
interface ThemeAttributes {
    val toolbarItemsColor: Int
    val toolbarActiveItemColor: Int
    val toolbarBackgroundColor: Int
    val mainElementsColor: Int
    val secondaryElementsColor: Int
    val miscElementsColor: Int
    val keyBordersBackgroundColor: Int
    val keyBordersTextColor: Int
    val noKeyBordersTextColor: Int
    val warningStatusColor: Int
    val badStatusColor: Int
    val mainColorForegroundColor: Int
    val keyboardBackgroundColor: Int
    val keyboardCardsColor: Int
    val abcItemsColor: Int
    val abcBarBackgroundColor: Int
    val keyboardTextColor: Int
    val previewSmall: Drawable
    val preview: Drawable
    val previewBordered: Drawable
    /**
     * The only nullable drawable, so callers must handle a theme without a background.
     */
    val background: Drawable?
    val toolbarLogo: Drawable

    // The names the toolbar's views read the same attributes by: the activated and normal item
    // tints, a pressed button's background, the badge dot, the more-suggestions text and the
    // return button's brand icon.
    val primaryColor: Int get() = toolbarActiveItemColor
    val secondaryColor: Int get() = toolbarItemsColor
    val pressedBackgroundColor: Int get() = keyboardCardsColor
    val notificationColor: Int get() = badStatusColor
    val toolbarKeyText: Int get() = keyboardTextColor
    val icon: Drawable get() = toolbarLogo
    /** The search widget's tint for its icons and titles (SearchTheme). */
    val tintColor: Int get() = mainElementsColor
    /** The accent of an active item, in the form the settings' Java reads it (= accentColor()). */
    fun getAccentColor(): Int = toolbarActiveItemColor

    /**
     * Updates values in place, so holders of this object see the new values.
     */
    fun reload()
}
