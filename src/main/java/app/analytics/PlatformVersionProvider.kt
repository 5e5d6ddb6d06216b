/*
 * Supplies the Android release string reported by the device build.
 */
package app.analytics

import android.os.Build

internal object PlatformVersionProvider {
    fun getPlatformRelease(): String = Build.VERSION.RELEASE
}
