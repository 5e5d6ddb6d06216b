/*
 * Implements an analytics backend that keeps user properties in shared preferences under
 * "property_" keys and forwards properties and errors to registered listeners. Construction
 * registers the log consumer, migrates the legacy "analytics" preferences when the new store is
 * empty, and sets install-time and current properties. It then posts a default-keyboard event on
 * every construction and a first-open event once, and finally hands itself to the lifecycle
 * observer. Events are not delivered inline; each is posted to the handler. A listener added later
 * receives every stored property again.
 */
package app.analytics

import app.storage.CloseUtils
import util.DeviceUtils
import analytics.AnalyticsBackend
import analytics.AnalyticsBackend.AnalyticsListener
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import app.util.AppLog

class AnalyticsTracker(
    context: Context,
    propertiesInstaller: AnalyticsHelper,
    defaultEventsSender: DefaultEventsSender,
    lifecycleObserver: LifecycleObserver,
    logsAnalyticsConsumer: AnalyticsLogger,
    private val handler: Handler
) : AnalyticsBackend {
    private val prefs: SharedPreferences = CloseUtils.getPreferences(0, context, "BaseAnalytics")
    /**
     * Listeners are notified in registration order; the same listener added twice is notified
     * twice.
     */
    internal val consumers = mutableListOf<AnalyticsListener>()

    init {
        // Registered before any property is set, so the log consumer also sees the setUserProperty
        // calls later in this block.
        setListener(logsAnalyticsConsumer)

        val pref2 = defaultEventsSender.prefs
        // Migration runs only while the new store holds nothing. Example:
        // "kmAnalytics_only_once_foo"=true becomes "only_once_foo"=true, and
        // "kmAnalytics_up_plan"="x" becomes "property_plan"="x". Keys with neither prefix, or
        // values of another type, are not copied.
        if (prefs.all.isEmpty()) {
            // migrate preferences
            val oldPref = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
            val oldPreferences = oldPref.all
            if (oldPreferences.isNotEmpty()) {
                val editor = prefs.edit()
                for ((key, value) in oldPreferences) {
                    // The old first-open marker is not copied. It clears the sender's first-open
                    // flag instead, and apply updates memory at once, so the check further down
                    // already reads false for a migrated install.
                    if (key == "kmAnalytics_only_once_our_app_first_open") {
                        pref2.edit().putBoolean("app_first_open", false).apply()
                    } else {
                        val removeOnlyOnce = key.removePrefix("kmAnalytics_only_once_")
                        // removePrefix returns the same string when the prefix is absent, so
                        // inequality means the prefix matched.
                        if (removeOnlyOnce != key) {
                            if (value is Boolean) editor.putBoolean("only_once_$removeOnlyOnce", value)
                        } else {
                            val removeUp = key.removePrefix("kmAnalytics_up_")
                            if (removeUp != key) {
                                if (value is String) editor.putString(propertyKey(removeUp), value)
                            }
                        }
                    }
                }
                // Put after the loop into the same editor, so this value replaces any migrated
                // "up_user_id".
                oldPref.getString("kmAnalytics_user_id", null)?.let {
                    editor.putString(propertyKey("user_id"), it)
                }

                editor.apply()
            }
        }

        propertiesInstaller.analytics = this

        // Properties
        propertiesInstaller.setPropertyIfAbsent("user_id", UuidProvider::generateUuid)
        propertiesInstaller.setPropertyIfAbsent("install_date", InstallDateProvider::formatInstallDate)
        propertiesInstaller.setPropertyIfAbsent("install_version", AppVersionProvider(propertiesInstaller)::getAppVersionName)
        propertiesInstaller.setPropertyIfAbsent("install_platform_version", PlatformVersionProvider::getPlatformRelease)
        propertiesInstaller.setPropertyIfAbsent("install_is_jailbroken", JailbreakProvider(propertiesInstaller)::isJailbroken)
        propertiesInstaller.setPropertyIfAbsent("install_ui_appearance", UiModeNameProvider(propertiesInstaller)::getUiModeName)
        propertiesInstaller.setPropertyIfAbsent("install_variant", ValueProvider(propertiesInstaller.monetizationConfig.variant)::getValue)

        val ctx = propertiesInstaller.context
        // Unlike the install_* properties, this is rewritten on every construction; for example,
        // three installed keyboards store "3".
        setUserProperty("keyboards_count", DeviceUtils.installedKeyboards(ctx).size.toString())
        DeviceUtils.defaultKeyboard(ctx)?.let { defaultKeyboard ->
            propertiesInstaller.setPropertyIfAbsent("install_default_keyboard", StringProvider(defaultKeyboard))
        }
        setUserProperty("analytics_version", "2.3")

        // Events

        // log default keyboard every time
        run {
            // This ctx comes from the events sender, not from the helper used for properties
            // above.
            val ctx = defaultEventsSender.context
            DeviceUtils.defaultKeyboard(ctx)?.let { defaultKeyboard ->
                AnalyticsEvent("our_app_default_keyboard").apply {
                    putString("name", defaultKeyboard)
                }.also { logEventWithFlag(it, true) }
            }
        }

        // The flag defaults to true, so a fresh install sends the event; it is cleared before the
        // event is built.
        if (pref2.getBoolean("app_first_open", true)) {
            pref2.edit().putBoolean("app_first_open", false).apply()
            AnalyticsEvent("our_app_first_open").apply {
                val ctx = defaultEventsSender.context
                // Keys run installed_keyboard_0, installed_keyboard_1 and so on, in the order
                // returned.
                DeviceUtils.installedKeyboards(ctx).forEachIndexed { index, keyboard ->
                    putString("installed_keyboard_$index", keyboard)
                }
                // map browsers that handle web links to short names
                ctx.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com")),
                    PackageManager.MATCH_DEFAULT_ONLY,
                ).map {
                    // Unlisted packages map to null. firstOrNull looks only at the first resolved
                    // activity, so if that package is unlisted, default_browser is left out even
                    // when a later one is listed.
                    when (val packageName = it.activityInfo.packageName) {
                        "com.brave.browser" -> "brave"
                        "com.microsoft.emmx" -> "edge"
                        "com.opera.browser" -> "opera"
                        "com.android.chrome" -> "chrome"
                        "com.sec.android.app.sbrowser" -> "samsung"
                        "com.vivaldi.browser" -> "vivaldi"
                        "com.duckduckgo.mobile.android" -> "duckduckgo"
                        else -> {
                            AppLog.warn("Found undetected default browser $packageName")
                            null
                        }
                    }
                }.firstOrNull()?.let { putString("default_browser", it) }
            }.also { logEventWithFlag(it, false) }
        }

        // Called last, after every property is set and every event is posted.
        lifecycleObserver.observe(this)
    }

    /**
     * The same prefix is used by migration, setUserProperty, getProperty and the replay in
     * setListener.
     */
    private fun propertyKey(property: String) = "property_$property"

    /**
     * Errors are not stored; only listeners registered at this moment get them.
     */
    override fun logError(thrown: Throwable) {
        consumers.forEach { it.onError(thrown) }
    }

    /**
     * A null value deletes the stored key, but listeners are still called with null.
     */
    override fun setUserProperty(name: String, value: String?) {
        val key = propertyKey(name)
        if (value != null)
            prefs.edit().putString(key, value).apply()
        else
            prefs.edit().remove(key).apply()
        consumers.forEach { it.onUserProperty(name, value) }
    }

    override fun logEvent(event: AnalyticsEvent) {
        logEventWithFlag(event, false)
    }

    /**
     * Replays every stored String property with its prefix stripped; for example,
     * "property_user_id" arrives as "user_id".
     */
    override fun setListener(consumer: AnalyticsListener) {
        consumers += consumer
        prefs.all.forEach { (key, value) ->
            if (value is String && key.startsWith("property_")) {
                consumer.onUserProperty(key.removePrefix("property_"), value)
            }
        }
    }

    override fun logEventWithFlag(event: AnalyticsEvent, needLogInAppticsDebug: Boolean) {
        // Delivery is deferred to the handler, so events logged during construction run after it,
        // in post order.
        handler.post(LogEventRunnable(needLogInAppticsDebug, this@AnalyticsTracker, event))
    }

    /**
     * Returns null for a property never set or set to null.
     */
    override fun getProperty(name: String): String? {
        val key = propertyKey(name)
        return prefs.getString(key, null)
    }
}
