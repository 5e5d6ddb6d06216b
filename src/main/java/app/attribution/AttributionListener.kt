/*
 * Turns AppsFlyer conversion data into one analytics event, and only on the first launch. Organic
 * installs record the current time and "organic" as network and campaign. Other installs take the
 * parsed install and click times, media source, campaign and status from the data. Network and
 * campaign, when present, also become user properties before the event is logged with a flag. A
 * failure to get conversion data is logged as an error event, and the app-open attribution
 * callbacks do nothing.
 */
package app.attribution

import analytics.AnalyticsEvent
import com.appsflyer.AppsFlyerConversionListener
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AttributionListener(
    private val owner: AppsFlyerInitializer
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val data = conversionData ?: return
        // Only a Boolean true passes; a missing key or the string "true" makes this false, so the
        // method returns.
        val isFirstLaunch = data["is_first_launch"] == true
        if (!isFirstLaunch) {
            return
        }
        val event = AnalyticsEvent("our_app_attributed_first_open")
        var network: String? = null
        var campaign: String? = null
        val mediaSource = data["af_status"] as? String
        if (mediaSource == "Organic") {
            // For organic installs the install time is now, in epoch seconds; 1700000000123 ms
            // becomes 1700000000.
            event.putLong(System.currentTimeMillis()/1000, "af_install_time")
            network = "organic"
            campaign = "organic"
        } else {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS"
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // A missing or unparsable time is left out of the event instead of being logged as
            // zero.
            parseTimestamp(data["install_time"])?.let { event.putLong(it, "af_install_time") }
            parseTimestamp(data["click_time"])?.let { event.putLong(it, "click_time") }
            // A value that is not a String becomes null, which leaves the event field and the user
            // property unset.
            network = data["media_source"] as? String
            campaign = data["campaign"] as? String
            (data["af_status"] as? String)?.let { event.putString("install_type", it) }
        }

        if (network != null) {
            event.putString("network", network)
            owner.analytics.setUserProperty("install_attr_network", network)
        }

        if (campaign != null) {
            event.putString("campaign", campaign)
            owner.analytics.setUserProperty("install_attr_campaign", campaign)
        }
        // User properties are set before this call, so they are already in place when the event is
        // sent.
        owner.analytics.logEventWithFlag(event, true)

    }
    companion object {
        /**
         * Returns epoch seconds, or null when value isn't a String or doesn't match the pattern.
         * The format is set to UTC, so the text is read as UTC. For example,
         * 1700000000999 ms becomes 1700000000.
         */
        private inline fun parseTimestamp(value: Any?) = runCatching {
            val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withZoneUTC()
            DateTime.parse(value as String, format).millis/1000
        }.getOrNull()
    }
    override fun onConversionDataFail(errorMessage: String?) {
        val event = AnalyticsEvent("error_attribution")
        // A null message is recorded as the text "nil", so the field is always present.
        event.putString("message", errorMessage ?: "nil")
        owner.analytics.logEvent(event)
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }
}
