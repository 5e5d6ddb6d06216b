// Stand-in for the Nimbus ads SDK (com.adsbynimbus, Android); the registry here does not serve it.
// No ad server is called: every ad request ends in a "no fill" NimbusError through the listeners.
package com.adsbynimbus

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.adsbynimbus.openrtb.response.Verification
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.AdEvent
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

object Nimbus {
    fun interface Logger {
        fun log(priority: Int, message: String)
    }

    private val loggers = CopyOnWriteArraySet<Logger>()

    /** Identifies this process's ad session in requests. */
    @JvmStatic
    val sessionId: String = UUID.randomUUID().toString()

    @JvmStatic
    var testMode: Boolean = false

    /** The application context once initialize has run. */
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    var publisherKey: String = ""
        private set

    @JvmStatic
    var apiKey: String = ""
        private set

    @JvmStatic
    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        this.context = context.applicationContext
        this.publisherKey = publisherKey
        this.apiKey = apiKey
        log(Log.INFO, "Nimbus initialized (stand-in: no ads are served)")
    }

    @JvmStatic
    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    internal fun log(priority: Int, message: String) {
        Log.println(priority, "Nimbus", message) // the stand-in's answers show in logcat
        loggers.forEach { it.log(priority, message) }
    }
}

class NimbusError(
    val errorType: ErrorType,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {
    enum class ErrorType { NO_BID, NOT_INITIALIZED }

    interface Listener {
        fun onError(error: NimbusError)
    }
}

/** An ad won in an auction. */
interface NimbusAd {
    fun type(): String
    fun markup(): String
    fun id(): String
    fun width(): Int
    fun height(): Int
    fun network(): String
    fun isMraid(): Boolean
    fun isInterstitial(): Boolean
    fun verifications(): Array<Verification>?
    fun trackersFor(event: AdEvent): Collection<String>?
}

class NimbusAdManager {
    interface Listener : NimbusError.Listener {
        fun onAdResponse(nimbusResponse: NimbusResponse)
        fun onAdRendered(controller: AdController)
    }

    /** Requests an ad for [request] to show in [viewGroup]; here it always ends in an error (no fill). */
    fun showAd(request: NimbusRequest, viewGroup: ViewGroup, listener: Listener) {
        val error = if (Nimbus.context == null) {
            NimbusError(NimbusError.ErrorType.NOT_INITIALIZED, "Nimbus is not initialized", null)
        } else {
            NimbusError(NimbusError.ErrorType.NO_BID, "No fill for ${request.position}", null)
        }
        Nimbus.log(Log.DEBUG, error.message ?: "")
        listener.onError(error)
    }
}
