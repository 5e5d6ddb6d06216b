package app.browser

import app.browser.screen.SubscriptionSet

/** Holds the observers of the browser popup (panels release their state when it closes). */
interface BrowserPopupHost {
    val browserPopupLifecycleOwner: SubscriptionSet
}
