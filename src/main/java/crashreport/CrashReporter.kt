package crashreport

import crashcore.CrashCore

/**
 * The app's crash reporter: one per process. Errors handed to it are written by its core's
 * controller on a background worker (see [crashcore.CrashController]).
 */
class CrashReporter private constructor(val core: CrashCore) {
    companion object {
        @Volatile
        private var instance: CrashReporter? = null

        @JvmStatic
        fun getInstance(): CrashReporter =
            instance ?: synchronized(this) { instance ?: CrashReporter(CrashCore()).also { instance = it } }
    }
}
