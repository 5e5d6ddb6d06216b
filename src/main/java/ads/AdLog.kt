package ads

import logging.AppLogger

/** The log the ad and assistant code writes to: the app's logger. */
object AdLog {
    @JvmStatic
    fun get(): AppLogger = AppLogger
}
