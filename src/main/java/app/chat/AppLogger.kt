package app.chat

import ads.AdLog
import logging.AppLogger as Logger

/** The chat steps reach the app's logger as `AppLogger.get()`: [AdLog]. */
typealias AppLogger = AdLog

internal fun Logger.warn(throwable: Throwable, message: String) = Logger.d(throwable, message)

internal fun Logger.logError(throwable: Throwable, message: String) = Logger.error(throwable, message)
