// Stand-in for Datadog's Android SDK (dd-sdk-android), which the registry here does not serve.
package com.datadog.android.rum.internal.instrumentation.gestures

import android.content.Context
import android.view.Window
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the set of windows it is tracking (weakly, so a closed window goes away); it records and
 * sends no gesture.
 */
class DatadogGesturesTracker : GesturesTracker {

    val trackedWindows: MutableSet<Window> = Collections.newSetFromMap(WeakHashMap())

    override fun startTracking(context: Context, window: Window?) {
        if (window != null) synchronized(trackedWindows) { trackedWindows.add(window) }
    }

    override fun stopTracking(context: Context, window: Window?) {
        if (window != null) synchronized(trackedWindows) { trackedWindows.remove(window) }
    }
}
