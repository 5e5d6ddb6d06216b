/*
 * Supplies a RumContext made only of fixed values: empty strings, zero timings, null device
 * details, the OTHER connection type and NOT_GRANTED permission, with no library attributes.
 */
package app.rum

import app.permissions.PermissionState
import app.rum.model.RumAndroidInfo
import app.rum.model.RumConnectionType
import app.rum.model.RumContext
import app.rum.model.RumDeviceInfo
import app.rum.model.RumSessionSettings
import app.rum.model.RumState
import app.rum.model.RumTimings

/** Inert provider: always yields an empty context. */
internal class EmptyRumContextProvider : RumContextSource {
    /**
     * Each read constructs a new RumContext from the same literals, so callers get distinct
     * objects that carry identical content.
     */
    override val context: RumContext
        get() = RumContext(
            applicationId = "",
            serviceName = "",
            environment = "",
            version = "",
            buildId = "",
            sessionId = "",
            viewId = "",
            timings = RumTimings(0, 0, 0, 0),
            sessionSettings = RumSessionSettings(0, true),
            deviceInfo = RumDeviceInfo(
                osMajorVersion = 12,
                osMinorVersion = null,
                deviceArch = null,
                deviceType = null,
                deviceBuild = null,
                timeZone = null,
                deviceLocale = null,
            ),
            androidInfo = RumAndroidInfo(
                manufacturer = "",
                model = "",
                osVersion = "",
                connectionType = RumConnectionType.OTHER,
                locale = "",
                country = "",
                carrier = "",
                networkName = "",
                brand = "",
            ),
            state = RumState(null, null, null, emptyMap()),
            permissionState = PermissionState.NOT_GRANTED,
            libraryAttributes = emptyMap(),
        )

    /**
     * Always empty, matching the context's empty libraryAttributes, so callers that merge rum
     * attributes add nothing.
     */
    override fun getRumAttributes(): Map<String, Any?> = emptyMap()
}
