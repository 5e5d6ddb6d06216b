/*
 * Contract for an analytics backend that reads properties, sets user properties, logs events and
 * errors, and takes one listener with matching event, property and error callbacks.
 */
package analytics

interface AnalyticsBackend {
    interface AnalyticsListener {
        fun onEvent(event: AnalyticsEvent)
        fun onUserProperty(key: String?, value: String?)
        fun onError(throwable: Throwable)
    }

    fun getProperty(key: String): String?
    fun setUserProperty(key: String, value: String?)
    fun logEvent(event: AnalyticsEvent)
    /** logEvent under the name the ad code calls. */
    fun track(event: AnalyticsEvent) = logEvent(event)
    fun logEventWithFlag(event: AnalyticsEvent, firstInteraction: Boolean)
    fun setListener(listener: AnalyticsListener)
    fun logError(t: Throwable)
}
