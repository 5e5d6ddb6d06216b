package app.browser

import browserdi.BrowserComponent

/**
 * The browser component of the keyboard in use. BrowserButtonAdapter sets it when the toolbar's
 * browser button is created; the browser views, LinkOpener's popup and ComponentFactory read it.
 */
object BrowserComponentHolder {
    lateinit var browserComponent: BrowserComponent
}
