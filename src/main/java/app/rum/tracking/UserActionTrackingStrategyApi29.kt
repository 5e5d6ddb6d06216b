/*
 * Starts Datadog gesture tracking for each activity in onActivityPreCreated, which Android calls
 * before onCreate from API 29 on. Tracking is never stopped here. Equality, hash code and string
 * form depend only on the wrapped tracker, so two strategies built from equal trackers compare
 * equal.
 */
package app.rum.tracking

import android.app.Activity
import android.os.Bundle
import com.datadog.android.rum.internal.instrumentation.gestures.DatadogGesturesTracker
import com.datadog.android.rum.internal.instrumentation.gestures.GesturesTracker
import com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy
import com.datadog.android.rum.tracking.ActivityLifecycleTrackingStrategy

class UserActionTrackingStrategyApi29(
    b: DatadogGesturesTracker
): ActivityLifecycleTrackingStrategy(), UserActionTrackingStrategy {

    private val b: GesturesTracker = b

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Tracking is started before the base strategy handles the same lifecycle event.
        b.startTracking(activity, activity.window)
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserActionTrackingStrategyApi29
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int = b.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyApi29($b)"
}
