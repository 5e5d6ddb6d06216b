package noop

import loghandlers.LogHandler

/** Drops every entry: used when the log core did not start. */
class NoOpHandler : LogHandler {
    override fun handleLog(level: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) = Unit
}
