/*
 * Initializes the Nimbus SDK at app startup through androidx.startup, choosing debug or release
 * credentials from resources by a boolean flag. Initialization, test mode, debug logging and
 * render settings are applied only when both keys are non-empty. The Nimbus object is returned in
 * either case.
 */
package com.qualeren.sdk.adverts

import android.app.Activity
import android.app.Application
import android.content.Context
import com.adsbynimbus.Nimbus
import com.adsbynimbus.render.RenderSettings
import com.jalbedor.keyboard.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NimbusAdsInitializer : androidx.startup.Initializer<Nimbus> {

    /**
     * Holds one credential set; its debug value also drives Nimbus test mode.
     */
    class NimbusCredentials(
        val publisherKey: String,
        val apiKey: String,
        val debug: Boolean
    )

    /**
     * Declares no dependencies, so startup does not wait on other initializers before running this
     * one.
     */
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> = ArrayList()

    override fun create(context: Context): Nimbus {

        val resources = context.resources
        val isDebug = resources.getBoolean(R.bool.mocha_platform_debug)

        val nimbus = if (isDebug) {
            NimbusCredentials(
                debug = true,
                apiKey = resources.getString(R.string.mocha_nimbus_sdk_debug_api_key),
                publisherKey = resources.getString(R.string.mocha_nimbus_sdk_debug_publisher_key)
            )
        } else {
            NimbusCredentials(
                debug = false,
                apiKey = resources.getString(R.string.mocha_nimbus_sdk_api_key),
                publisherKey = resources.getString(R.string.mocha_nimbus_sdk_publisher_key)
            )
        }
        /**
         * With either key empty, the SDK is left uninitialized, yet Nimbus is still returned, so
         * callers cannot tell from the result.
         */
        if (nimbus.publisherKey.isNotEmpty() && nimbus.apiKey.isNotEmpty()) {

            Nimbus.initialize(context, nimbus.publisherKey, nimbus.apiKey)

            if (context is Activity) {
                WeakReference(context)
            }

            Nimbus.testMode = nimbus.debug
            if (isDebug) {
                // AdvertsLogger is added only when the debug flag is set.
                Nimbus.addLogger(AdvertsLogger())
            }

            RenderSettings.enabled = true
        }

        return Nimbus
    }
}
