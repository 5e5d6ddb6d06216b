// Stand-in for Datadog's Android SDK (dd-sdk-android), which the registry here does not serve.
package com.datadog.android.rum.internal.instrumentation.gestures

import android.content.Context
import android.view.Window

/** Follows the user's gestures on a window between startTracking and stopTracking. */
interface GesturesTracker {
    fun startTracking(context: Context, window: Window?)
    fun stopTracking(context: Context, window: Window?)
}
