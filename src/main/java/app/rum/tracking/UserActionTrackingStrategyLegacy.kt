package app.rum.tracking

import android.app.Activity
import s5.a_2
import s5.d_2
import app.analytics4.c_2
import y5.b_2

class UserActionTrackingStrategyLegacy(
    b: a_2
) : b_2(), c_2 {

    private val b: d_2 = b

    /**
     * Attaching on resume and detaching on pause keeps b tied to the window only while the
     * activity is in the foreground.
     */
    override fun onActivityResumed(activity: Activity) {
        b.a(activity, activity.window)
    }

    override fun onActivityPaused(activity: Activity) {
        b.b(activity, activity.window)
    }

    /**
     * Two strategies over an equal b are equal.
     */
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
