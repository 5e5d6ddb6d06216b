/*
 * Ties Datadog gesture tracking to the resumed period of each activity: every resume starts
 * tracking on its window and every pause stops it. This way only the foreground window is tracked
 * at any time. Equality, hash code and string form depend only on the wrapped tracker, so
 * strategies with equal trackers are equal.
 */
package app.rum.tracking

import android.app.Activity
import com.datadog.android.rum.internal.instrumentation.gestures.DatadogGesturesTracker
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker
import com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy
import com.datadog.android.rum.tracking.ActivityLifecycleTrackingStrategy

class UserActionTrackingStrategyLegacy(
    b: DatadogGesturesTracker
) : ActivityLifecycleTrackingStrategy(), UserActionTrackingStrategy {

    private val b: GesturesTracker = b

    override fun onActivityResumed(activity: Activity) {
        b.startTracking(activity, activity.window)
    }

    override fun onActivityPaused(activity: Activity) {
        b.stopTracking(activity, activity.window)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserActionTrackingStrategyLegacy
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int = b.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyLegacy($b)"
}
