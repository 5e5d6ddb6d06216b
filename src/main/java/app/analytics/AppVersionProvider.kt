/*
 * Reads the installed package's version name through the helper's context, logging an error and
 * returning "??" when it is null.
 */
package app.analytics

import app.util.AppLog

internal class AppVersionProvider(
    private val installer: AnalyticsHelper
) {
    fun getAppVersionName(): String {
        return installer.context.packageManager.getPackageInfo(installer.context.packageName, 0)
            .versionName ?: run {
            AppLog.error("Couldn't find version name in package")
            "??"
        }
    }
}
