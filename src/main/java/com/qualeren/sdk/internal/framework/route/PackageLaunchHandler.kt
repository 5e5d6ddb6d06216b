/*
 * Opens an app by package name and returns false when the package manager gives no launch intent
 * for it.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Context

internal class PackageLaunchHandler(
    private val context: Context,
    private val intentHandler: IntentHandler,
) {
    fun launch(packageName: String): Boolean {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intentHandler.launch(launchIntent)
        return true
    }
}
