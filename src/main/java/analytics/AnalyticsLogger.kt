/*
 * Listener that writes each event and user property to the debug log, reporting the user_id key as
 * a user ID change, and ignores errors.
 */
package analytics

import app.util.AppLog

class AnalyticsLogger : AnalyticsBackend.AnalyticsListener {

    override fun onEvent(event: AnalyticsEvent) {
        AppLog.logger.debug("Event: '${event.name}', params: '${event.params}' ")
    }

    override fun onUserProperty(key: String?, value: String?) = when {
        (key == "user_id") -> AppLog.logger.debug("Setting user ID to $value")
        else -> AppLog.logger.debug("UserProperty '$key', value: '$value'")
    }

    override fun onError(throwable: Throwable) = Unit
}
