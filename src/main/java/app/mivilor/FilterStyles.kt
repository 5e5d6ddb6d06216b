package app.mivilor

import android.graphics.drawable.Drawable
import app.themes2.ThemeAttributes

/*
 * The social hub's styles as its filter and item adapters read them: the theme's colours for the
 * chips and cards.
 */

/** The hub's styles under the name its adapters take them by. */
typealias FilterStyles = MiviLorStyles

/** The current theme. */
fun MiviLorStyles.theme(): ThemeAttributes = theme

/** The placeholder shown while a card's image loads. */
fun MiviLorStyles.placeholderDrawable(): Drawable = createSkeletonDrawable()

/** A selected filter chip's icon. */
fun ThemeAttributes.selectedIconColor(): Int = toolbarActiveItemColor

/** An unselected filter chip's icon. */
fun ThemeAttributes.iconColor(): Int = abcItemsColor

/** A selected filter chip's background. */
fun ThemeAttributes.activeBackgroundColor(): Int = miscElementsColor

/** An unselected chip's background, and the info card's. */
fun ThemeAttributes.backgroundColor(): Int = keyboardCardsColor

/** Text on the hub's cards. */
fun ThemeAttributes.textColor(): Int = keyboardTextColor
