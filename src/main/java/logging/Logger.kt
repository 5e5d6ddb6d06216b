package logging

/** The app's logger, for callers that reach it as a function. */
fun logger(): AppLogger = AppLogger
