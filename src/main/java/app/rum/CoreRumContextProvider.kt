/*
 * Turns the live CoreFeature into RUM data. getRumAttributes returns what is stored under the rum
 * key. The context getter reads every field again on each access, so two reads can differ as
 * clocks, state or attributes change. Nothing is cached, and each call builds new maps and a new
 * RumContext.
 */
package app.rum

import app.core.CoreFeature
import app.rum.model.RumAndroidInfo
import app.rum.model.RumContext
import app.rum.model.RumSessionSettings
import app.rum.model.RumTimings
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the [RumContext] and the `rum` attributes from the live [CoreFeature].
 */
internal class CoreRumContextProvider(private val coreFeature: CoreFeature) : RumContextSource {

    /**
     * toMap copies the rum entry, so later changes to it do not show in the returned map. A
     * missing entry gives an empty map.
     */
    override fun getRumAttributes(): Map<String, Any?> =
        coreFeature.libraryAttributes["rum"]?.toMap() ?: emptyMap()

    override val context: RumContext
        get() {
            val coreFeature = coreFeature
            val applicationId = coreFeature.packageName
            val serviceName = coreFeature.serviceName
            val environment = coreFeature.envName
            val version = coreFeature.versionProvider.version
            val buildId = coreFeature.buildId
            val sessionId = coreFeature.sessionId
            val viewId = coreFeature.viewId
            val timeProvider = coreFeature.timeProvider
            val deviceTimeMs = timeProvider.getDeviceTimeMillis()
            val serverTimeMs = timeProvider.getServerTimeMillis()
            // Offset between the server clock and the device clock.
            val offsetMs = serverTimeMs - deviceTimeMs
            // For example, a device time of 1,000 ms and a server time of 1,250 ms give an offset
            // of 250 ms. They are passed as 1,000,000,000, 1,250,000,000 and 250,000,000 ns, plus
            // the raw 250 ms. A device clock ahead of the server gives a negative offset.
            val timings = RumTimings(
                TimeUnit.MILLISECONDS.toNanos(deviceTimeMs),
                TimeUnit.MILLISECONDS.toNanos(serverTimeMs),
                TimeUnit.MILLISECONDS.toNanos(offsetMs),
                offsetMs,
            )
            // Process importance is read from CoreFeature's companion, not from this instance.
            val sessionSettings = RumSessionSettings(
                CoreFeature.processImportance,
                coreFeature.isMainProcess,
            )
            val deviceInfo = coreFeature.deviceInfo.snapshot()
            val androidProvider = coreFeature.androidInfoProvider
            val androidInfo = RumAndroidInfo(
                manufacturer = androidProvider.manufacturer(),
                model = androidProvider.model(),
                connectionType = androidProvider.connectionType(),
                osVersion = androidProvider.osVersion(),
                locale = androidProvider.locale(),
                country = androidProvider.country(),
                networkName = androidProvider.networkName(),
                carrier = androidProvider.carrier(),
                brand = androidProvider.brand(),
            )
            val state = coreFeature.stateProvider.getState()
            val permissionState = coreFeature.permissionStateProvider.permissionState()
            // The attributes of every feature, rum included, are copied into a LinkedHashMap keyed
            // by feature name, which keeps the source's iteration order.
            val rumAttributes = LinkedHashMap<String, Map<String, Any?>>().apply {
                coreFeature.libraryAttributes.forEach { (featureName, attributes) ->
                    put(featureName, attributes.toMap())
                }
            }

            return RumContext(
                applicationId = applicationId,
                serviceName = serviceName,
                environment = environment,
                version = version,
                buildId = buildId,
                sessionId = sessionId,
                viewId = viewId,
                timings = timings,
                sessionSettings = sessionSettings,
                deviceInfo = deviceInfo,
                androidInfo = androidInfo,
                state = state,
                permissionState = permissionState,
                libraryAttributes = rumAttributes,
            )
        }
}
