package core

import android.util.Log

/** Writes the console messages of the ads' web views to logcat, at the level given. */
object ConsoleLogger {
    private const val TAG = "AdConsole"

    fun log(level: Int, message: String) {
        Log.println(level, TAG, message)
    }
}
