/*
 * Decides where a link opens. With a package name, it tries these in order: a native deep link,
 * the package's launch intent, a Play Store web link as a deep link, then a browser. Without a
 * package name, it goes straight to a browser.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Intent
import android.net.Uri

internal class Navigation(
    private val deepLinkHandler: DeepLinkHandler,
    private val packageNameHandler: PackageLaunchHandler,
    private val intentHandler: IntentHandler,
) {
    fun openInBrowser(url: Uri) {
        val browserSelector = Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val browserIntent = Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(url)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The selector resolves against apps that handle a generic http link. The real URL
        // therefore opens in a browser and not in an app that claims it.
        browserIntent.selector = browserSelector
        intentHandler.launch(browserIntent)
    }

    /**
     * The search widget's form: opens [url] with no package name (so in a browser). The widget passes
     * neither a trigger nor a launch type; nothing reads them.
     */
    fun navigate(url: String, trigger: Any?, launchType: Any?) = navigate(url, packageName = null)

    fun navigate(deepLinkUrl: String, packageName: String?, webUrl: String? = null) {
        val deepLink = Uri.parse(deepLinkUrl)
        val webLink = webUrl?.let { Uri.parse(it) }
        if (packageName != null) {
            if (!deepLinkHandler.openDeepLink(deepLink)) {
                if (!packageNameHandler.launch(packageName)) {
                    // Only a web link on the Play Store host is retried as a deep link. Otherwise
                    // the web link, or the deep link if there is none, opens in a browser.
                    if (webLink != null && (webLink.host == "play.google.com")
                        && deepLinkHandler.openDeepLink(webLink)
                    ) {
                        return
                    }
                    openInBrowser(webLink ?: deepLink)
                }
            }
        } else {
            openInBrowser(deepLink)
        }
    }
}
