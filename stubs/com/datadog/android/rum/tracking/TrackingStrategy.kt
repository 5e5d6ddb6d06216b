// Stand-in for Datadog's Android SDK (dd-sdk-android), which the registry here does not serve.
package com.datadog.android.rum.tracking

import android.content.Context

/** Something that starts and stops following the app's screens for a given context. */
interface TrackingStrategy {
    fun register(context: Context)
    fun unregister(context: Context?)
}
