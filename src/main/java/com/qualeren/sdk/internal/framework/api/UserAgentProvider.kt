/*
 * Builds the user-agent string from the app's package name and version, the OS level, the device
 * brand and model, the default locale's language tag and a fixed keyboard identifier.
 */
package com.qualeren.sdk.internal.framework.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.qualeren.sdk.internal.defaultLocale
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import kotlin.Lazy

class UserAgentProvider(context: Context) {
    /**
     * The string is produced by the block passed to lazyValue, so the package and locale values
     * are read when that Lazy produces its value.
     */
    val userAgent: Lazy<String> = KeyboardThemeUtils.lazyValue {
        // This looks up the calling app's own package, so the name comes from the same Context
        // that supplies packageName.
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        // Example: "com.example.app/1.2 (Android; 33; brand; model; en-US)
        // com.qualeren.keyboard.inputmethod.latin".
        buildString {
            append(context.packageName)
            append("/")
            // versionName may be null, and appending a null String writes the literal text "null"
            // into the agent.
            append(info.versionName)
            append(" (")
            append("Android")
            append("; ")
            append(Build.VERSION.SDK_INT)
            append("; ")
            append(Build.BRAND)
            append("; ")
            append(Build.MODEL)
            append("; ")
            append(defaultLocale().toLanguageTag())
            append(") ")
            append("com.qualeren.keyboard.inputmethod.latin")
        }
    }
}
