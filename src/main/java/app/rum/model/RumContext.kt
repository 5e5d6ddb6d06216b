package app.rum.model

import app.permissions.PermissionState

/** What the RUM feature knows of the app, session, device and clocks when an event is built. */
data class RumContext(
    val applicationId: String,
    val serviceName: String,
    val environment: String,
    val version: String,
    val buildId: String?,
    val sessionId: String,
    val viewId: String?,
    val timings: RumTimings,
    val sessionSettings: RumSessionSettings,
    val deviceInfo: RumDeviceInfo,
    val androidInfo: RumAndroidInfo,
    val state: RumState,
    val permissionState: PermissionState,
    val libraryAttributes: Map<String, Map<String, Any?>>,
)

/** The device and server clocks (ns) and the server's offset from the device (ns and ms). */
data class RumTimings(
    val deviceTimeNs: Long,
    val serverTimeNs: Long,
    val serverTimeOffsetNs: Long,
    val serverTimeOffsetMs: Long,
)

/** The process the events come from: its importance and whether it is the app's main process. */
data class RumSessionSettings(
    val processImportance: Int,
    val isMainProcess: Boolean,
)

/** The device's OS version, architecture, type, build, time zone and locale. */
data class RumDeviceInfo(
    val osMajorVersion: Int,
    val osMinorVersion: String?,
    val deviceArch: String?,
    val deviceType: String?,
    val deviceBuild: String?,
    val timeZone: String?,
    val deviceLocale: String?,
)

/** How the device reaches the network. */
enum class RumConnectionType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
}

/** The Android device's maker, model, OS version, connection and locale. */
data class RumAndroidInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val connectionType: RumConnectionType,
    val locale: String,
    val country: String,
    val carrier: String,
    val networkName: String,
    val brand: String,
)

/** The view shown when the event was built, and the attributes added to it. */
data class RumState(
    val viewId: String?,
    val viewName: String?,
    val viewUrl: String?,
    val attributes: Map<String, Any?>,
)
