/*
 * Tries to open a URI in an installed app that is not a web browser, and reports whether that
 * worked. On Android 11 and later, a non-browser-only flag makes the system do the filtering. On
 * older versions, the packages matching the link minus those matching a plain http link must leave
 * at least one package before the intent is launched.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

internal class DeepLinkHandler(
    private val context: Context,
    private val intentHandler: IntentHandler
) {

    fun openDeepLink(deepLink: Uri): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                androidx.browser.customtabs.CustomTabsIntent.Builder().build().apply {
                    // Only a non-browser app may handle the link
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                }.launchUrl(context, deepLink)
                return true
            } catch (anfe: ActivityNotFoundException) {
                // With the non-browser flag set, this exception is thrown when no native app
                // matches. It is turned into false so the caller can fall back.
                return false
            }
        } else {
            val packageManager: PackageManager = context.packageManager
            val browserIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
            val browsers: List<ResolveInfo> = packageManager.queryIntentActivities(browserIntent, 0)
            val browserPackageNames = browsers.packageNamesOf()

            val intent = Intent(Intent.ACTION_VIEW, deepLink)
                .addCategory(Intent.CATEGORY_BROWSABLE)

            val resolvedActivities = packageManager.queryIntentActivities(intent, 0)
            // Example: if a browser and a shop app match the link but only the browser matches
            // http, the shop app remains and the link is launched. If only browsers match, the
            // result is false.
            val deepLinkApps = resolvedActivities.packageNamesOf() - browserPackageNames
            if (deepLinkApps.isEmpty()) return false

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intentHandler.launch(intent)
            return true
        }
    }

    companion object {
        private fun List<ResolveInfo>.packageNamesOf() = this.map {
            it.activityInfo.packageName
        }.toSet()
    }
}
