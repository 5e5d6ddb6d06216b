package com.qualeren.sdk.adverts

import android.app.Activity
import android.app.Application
import android.content.Context
import com.jalbedor.keyboard.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NimbusAdsInitializer : androidx.startup.Initializer<w2.a_2> {

    class NimbusCredentials(
        val publisherKey: String,
        val apiKey: String,
        val debug: Boolean
    )

    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> = ArrayList()

    override fun create(context: Context): w2.a_2 {

        val resources = context.resources
        /**
         * This flag picks which key pair is read, and whether the logger is added.
         */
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
         * With either key empty, none of the setup runs, but the same object is still returned.
         */
        if (nimbus.publisherKey.isNotEmpty() && nimbus.apiKey.isNotEmpty()) {

            val scope = x2.b_2.a

            // The application context is stored rather than the given one, so callers may pass an
            // Activity.
            x2.g_2.a = context.applicationContext as Application
            x2.d_2.d = nimbus.apiKey
            x2.d_2.e = nimbus.publisherKey
            x2.g_2.a().registerActivityLifecycleCallbacks(x2.d_2.b_5)

            if (context is Activity) {
                WeakReference(context)
            }

            scope.launch(block = x2.e_2(null) as suspend CoroutineScope.() -> Unit)
            scope.launch(Dispatchers.IO, block = x2.f(null) as suspend CoroutineScope.() -> Unit)

            w2.a_2.b = nimbus.debug
            // The logger is added only when the debug resource flag is true.
            if (isDebug) {
                x2.c_2.a.add(AdvertsLogger())
            }

            a3.t_2.i = true
        }

        return w2.a_2.a
    }
}
