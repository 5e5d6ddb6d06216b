/*
 * Stores browser observers in a set, so adding the same observer twice keeps one entry.
 */
package app.browser.screen

class SubscriptionSet {
    internal val subscriptions = mutableSetOf<BrowserObserver>()
}
