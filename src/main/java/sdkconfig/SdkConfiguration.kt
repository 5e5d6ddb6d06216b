package sdkconfig

import com.datadog.android.rum.internal.instrumentation.gestures.DatadogGesturesTracker
import eventmapping.EventMapper
import interactiondefaults.DefaultInteractionProvider
import interactions.InteractionPlugin
import sdkruntime.SdkSite

/**
 * What the log core is started with. A feature left null is off; only the core settings and the
 * logs feature are read by app.log.SdkCore.
 */
class SdkConfiguration(
    val coreConfig: Core,
    val logsConfig: Feature.Logs?,
    val tracingConfig: Feature.Tracing?,
    val crashReportConfig: Feature.CrashReport?,
    val rumConfig: Feature.RUM?,
    val additionalConfig: Map<String, Any>
) {
    data class Core(val site: SdkSite)

    sealed class Feature {
        abstract val endpointUrl: String
        abstract val plugins: List<Any>

        class Logs(
            override val endpointUrl: String,
            override val plugins: List<Any>,
            val logsEventMapper: EventMapper<Any>?
        ) : Feature()

        class Tracing(
            override val endpointUrl: String,
            override val plugins: List<Any>,
            val spanEventMapper: EventMapper<Any>?
        ) : Feature()

        class CrashReport(
            override val endpointUrl: String,
            override val plugins: List<Any>
        ) : Feature()

        data class RUM(
            override val endpointUrl: String,
            override val plugins: List<Any>
        ) : Feature()
    }

    /** Every feature on, at the default site, until the caller replaces it. */
    class Builder {
        var coreConfig = Core(SdkSite.US1)
        var logsConfig = Feature.Logs(SdkSite.US1.endpointUrl, emptyList(), null)
        var tracingConfig = Feature.Tracing(SdkSite.US1.endpointUrl, emptyList(), null)
        var crashReportConfig = Feature.CrashReport(SdkSite.US1.endpointUrl, emptyList())
        var rumConfig = Feature.RUM(SdkSite.US1.endpointUrl, emptyList())
        var additionalConfig: Map<String, Any> = emptyMap()
    }

    companion object {
        val DEFAULT_INTERACTION_TARGETS: Array<InteractionPlugin> = emptyArray()

        /** The tracker of user interactions on the given targets (it records no gesture here). */
        @Suppress("UNUSED_PARAMETER")
        fun createInteractionTracker(
            targets: Array<InteractionPlugin>,
            plugins: Array<InteractionPlugin>,
            provider: DefaultInteractionProvider
        ): DatadogGesturesTracker = DatadogGesturesTracker()
    }
}
