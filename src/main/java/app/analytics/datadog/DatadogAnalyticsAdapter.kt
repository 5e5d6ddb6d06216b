/*
 * Connects an analytics backend to a remote logging SDK. The init block builds an SDK
 * configuration aimed at the EU1 site and starts the shared SDK core once, guarded by the
 * process-wide `SdkRuntime.initialized` flag. It then builds a `DatadogLogger` over either a
 * remote handler or a no-op one. Only after that does it register itself as the backend's
 * listener. From then on, backend errors, user properties and events are forwarded to that logger.
 * The init block sits below the callbacks but still runs during construction, before the listener
 * is registered, so `logger` is always set before any callback can arrive.
 */
package app.analytics.datadog

import analytics.AnalyticsBackend
import analytics.AnalyticsBackend.AnalyticsListener
import analytics.AnalyticsEvent
import android.content.Context
import android.util.Log
import app.log.SdkCore
import app.rum.HexByteFormatter
import com.jalbedor.keyboard.R
import featurestore.Logger
import interactiondefaults.DefaultInteractionProvider
import interactions.InteractionPlugin
import loggeneration.LogGenerator
import loghandlers.LogHandler
import loghandlers.RemoteLogHandler
import logging.DatadogLogger
import noop.NoOpHandler
import sampling.DefaultSampler
import sdkconfig.ClientCredentials
import sdkconfig.SdkConfiguration
import sdkinternal.InternalLogging
import sdkinternal.NullValue
import sdkruntime.SdkRuntime
import sdkruntime.SdkSite
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class DatadogAnalyticsAdapter(
    context: Context,
    analytics: AnalyticsBackend
) : AnalyticsListener {

    /**
     * Assigned only when the SDK is initialized at the end of init. If it is not, the adapter is
     * never registered as a listener and this stays unset.
     */
    lateinit var logger: DatadogLogger

    override fun onError(parameter: Throwable) {
        // A throwable with a null message is still logged at ERROR level, under the fixed text.
        logger.log(Log.ERROR, parameter.message ?: "Error occurred", parameter, emptyMap())
    }

    override fun onUserProperty(key: String?, value: String?) {
        // A null value is stored as the `NullValue` marker rather than null. The key is passed
        // through as given, even when it is null.
        logger.attributes[key] = value ?: NullValue
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Events are logged at INFO level with no throwable, with their params as attributes.
        logger.log(Log.INFO, event.name, null, event.params)
    }

    init {
        val clientToken = context.getString(R.string.mocha_analytics_datadog_token)
        val environment = context.getString(R.string.mocha_analytics_datadog_env)
        val credentials = ClientCredentials(clientToken, environment)
        val builder = SdkConfiguration.Builder()
        SdkConfiguration.createInteractionTracker(
            SdkConfiguration.DEFAULT_INTERACTION_TARGETS,
            emptyArray<InteractionPlugin>(),
            DefaultInteractionProvider()
        )
        val internalLogger = InternalLogging.logger
        internalLogger.log(
            Logger.LogLevel.ERROR,
            Logger.LogCategory.USER,
            String.format(
                Locale.US,
                "The %s feature has been disabled in your Configuration.Builder, but you're trying to edit the RUM configuration with the %s() method.",
                "RUM",
                "trackInteractions"
            ),
            null
        )

        // Point every feature at the chosen site
        val endpointSite = SdkSite.EU1
        // Each feature config is rebuilt with the site's endpoint, keeping its existing plugins
        // and event mappers.
        val logsConfig = builder.logsConfig
        builder.logsConfig = SdkConfiguration.Feature.Logs(
            endpointSite.endpointUrl,
            logsConfig.plugins,
            logsConfig.logsEventMapper
        )
        val tracingConfig = builder.tracingConfig
        builder.tracingConfig = SdkConfiguration.Feature.Tracing(
            endpointSite.endpointUrl,
            tracingConfig.plugins,
            tracingConfig.spanEventMapper
        )
        builder.crashReportConfig = SdkConfiguration.Feature.CrashReport(
            endpointSite.endpointUrl,
            builder.crashReportConfig.plugins
        )
        builder.rumConfig = builder.rumConfig.copy(endpointUrl = endpointSite.endpointUrl)
        builder.coreConfig = builder.coreConfig.copy(site = endpointSite)
        // Only the core and logs settings are passed in. The other three feature slots are null,
        // so they are not configured here.
        val configuration = SdkConfiguration(
            builder.coreConfig,
            builder.logsConfig,
            null,
            null,
            null,
            builder.additionalConfig
        )

        val initialized = SdkRuntime.initialized
        // A second adapter in the same process skips setup and reuses whatever core is already in
        // `SdkRuntime`.
        if (initialized.get()) {
            internalLogger.log(
                Logger.LogLevel.WARN,
                Logger.LogCategory.USER,
                "The Datadog library has already been initialized.",
                null
            )
        } else {
            // The instance ID is the SHA-256 hex digest of the client token and site name
            val hashInput = clientToken + configuration.coreConfig.site.siteName
            // The digest bytes are joined with no separator, so the same token and site always
            // give the same ID.
            val instanceId: String? = try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(hashInput.toByteArray(Charsets.UTF_8))
                val hashBytes = digest.digest()
                hashBytes.joinToString(separator = "", transform = HexByteFormatter)
            } catch (e: NoSuchAlgorithmException) {
                InternalLogging.logger.log(
                    Logger.LogLevel.ERROR,
                    Logger.LogCategory.USER,
                    "Cannot generate SHA-256 hash.",
                    e
                )
                null
            }
            // Without an ID no core is created and the flag stays false. The check below is then
            // skipped, so no logger is built and no listener is registered.
            if (instanceId == null) {
                InternalLogging.logger.log(
                    Logger.LogLevel.ERROR,
                    Logger.LogCategory.USER,
                    "Cannot create SDK instance ID, stopping SDK initialization.",
                    null
                )
            } else {
                val core = SdkCore(context, credentials, configuration, instanceId)
                // The core is published before `initialize()` runs. The flag is set only after
                // `initialize()` returns, so if `initialize()` throws, the flag stays false.
                SdkRuntime.core = core
                core.initialize()
                initialized.set(true)
            }
        }

        // The flag is read again so that a core started earlier, by another instance, still gets a
        // logger here.
        if (SdkRuntime.initialized.get()) {
            val core = SdkRuntime.core as? SdkCore
            val coreFeature = core?.coreFeature()
            val logsFeature = core?.logsFeature
            val handler: LogHandler
            // A remote handler needs the core, its core feature and its logs feature all to be
            // present. If any is missing, the logger falls back to a handler that sends nothing.
            if (core != null && coreFeature != null && logsFeature != null) {
                handler = RemoteLogHandler(
                    coreFeature.serviceName,
                    LogGenerator(coreFeature.envName),
                    core,
                    logsFeature.dataWriter,
                    false,
                    DefaultSampler()
                )
            } else {
                InternalLogging.logger.log(
                    Logger.LogLevel.ERROR,
                    Logger.LogCategory.USER,
                    "You're trying to create a Logger instance, but the SDK was not yet initialized. This Logger will not be able to send any messages. Please initialize the Datadog SDK first before creating a new Logger instance.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
                    null
                )
                handler = NoOpHandler()
            }
            this.logger = DatadogLogger(handler)
            // Registration comes last, so callbacks cannot reach the `lateinit` logger before it
            // is assigned.
            analytics.setListener(this@DatadogAnalyticsAdapter)
        }
    }
}
