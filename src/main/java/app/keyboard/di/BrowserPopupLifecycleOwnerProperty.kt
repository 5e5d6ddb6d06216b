/*
 * Function value that reads the host's browser popup lifecycle owner on each call.
 */
package app.keyboard.di

import app.browser.BrowserPopupHost

internal class BrowserPopupLifecycleOwnerProperty(private val localHost: BrowserPopupHost) : () -> Any {

    fun get(): Any = localHost.browserPopupLifecycleOwner

    override fun invoke(): Any = get()
}
