// Stand-in for the IAB Open Measurement SDK (OM SDK for Android, partner build "adsbynimbus"); the registry here does not serve it.
// Nothing is measured: the SDK is active only after activate() was called.
package com.iab.omid.library.adsbynimbus

import android.content.Context

object Omid {
    @Volatile
    private var active = false

    @JvmStatic
    fun activate(context: Context) {
        active = true
    }

    @JvmStatic
    fun isActive(): Boolean = active
}
