package platform

import android.util.Log

/** The ads SDK's log: messages go to logcat at the priority given. */
object Logger {
    private const val TAG = "Nimbus"

    fun log(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }
}
