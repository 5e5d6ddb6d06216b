/*
 * Abstract get and set of an integer value, which both shown subclasses treat as a height.
 */
package app.browser.screen

import app.keyboard.ui2.KeyboardViews

abstract class PagerPositionAccessor(
    val viewsHandler: KeyboardViews
) {

    abstract fun getCurrentPage(): Int
    abstract fun setCurrentPage(page: Int)
}
