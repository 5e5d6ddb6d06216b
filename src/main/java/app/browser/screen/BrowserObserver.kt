/*
 * BrowserScreenPresenter.onStop calls onRelease2 on every subscribed observer.
 */
package app.browser.screen

interface BrowserObserver {
    fun onReset()
    fun onRelease2()
}
