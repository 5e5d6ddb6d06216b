package app.analytics

import java.io.File

/** "true" when the device is rooted: an su binary on one of the usual paths. */
internal class JailbreakProvider(private val helper: AnalyticsHelper) {
    fun isJailbroken(): String =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
            .any { File(it).exists() }.toString()
}
