package com.qualeren.sdk.ml.internal.framework.network

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * Used by the OkHttp client to help build the user agent string on the users device.
 */
internal class UserAgentProvider constructor(context: Context) {
    val userAgent: String

    init {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 128)
        // Shape is <package>/<versionName> (Android; <sdk>; <brand>; <model>; en-US)
        // com.qualeren.sdk.ml. It is built once, so a later locale change is not reflected.
        userAgent = "${context.packageName}/" +
            "${packageInfo.versionName} (Android; " +
            "${Build.VERSION.SDK_INT}; ${Build.BRAND}; " +
            "${Build.MODEL}; ${Locale.getDefault().toLanguageTag()}) com.qualeren.sdk.ml"
    }
}
