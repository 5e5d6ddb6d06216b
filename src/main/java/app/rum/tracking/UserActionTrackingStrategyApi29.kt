package app.rum.tracking

import android.app.Activity
import android.os.Bundle
import s5.a_2
import s5.d_2
import app.analytics4.c_2
import y5.b_2

class UserActionTrackingStrategyApi29(
    b: a_2
): b_2(), c_2 {

    private val b: d_2 = b

    /**
     * Runs before the activity's own onCreate, so b.a gets the window early; nothing here detaches
     * it afterwards.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        b.a(activity, activity.window)
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    /**
     * Equality and hashCode depend only on b.
     */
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
