package logging

/** The app's logger, for callers that reach it as a function. */
fun logger(): AppLogger = AppLogger

/** The name MochaSdk and the search engine log through (Logger.tag/debug/error). */
typealias Logger = AppLogger
