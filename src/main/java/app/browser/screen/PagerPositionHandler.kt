/*
 * Maps the page value onto the keyboard views' height. Writes go through setHeight, with false as
 * its second argument.
 */
package app.browser.screen

import app.keyboard.ui2.KeyboardViews

internal class PagerPositionHandler(viewsHandler: KeyboardViews):
    PagerPositionAccessor(viewsHandler) {

    override fun getCurrentPage(): Int {
        return viewsHandler.getHeight()
    }

    override fun setCurrentPage(height: Int) {
        viewsHandler.setHeight(height, false)
    }
}
