package app.util

internal object AppLog {

    /**
     * Receives every non-null throwable routed through Logger.reportError; while null, those
     * throwables are dropped.
     */
    var errorHandler: ((Throwable) -> Unit)? = null

    val logger = DefaultLogger()

    /**
     * Creates a new Logger on each call; Logger does not keep the tag as a property.
     */
    fun forTag(tag: String) = logger.run { Logger(tag) }

    fun info(message: String) {
        logger.logInfo(message)
    }

    fun debug(message: String) {
        logger.debug(message)
    }

    /** debug, under the name the push service calls. */
    fun logDebug(message: String) = debug(message)

    fun warn(message: String) {
        logger.logWarn(message)
    }

    /**
     * Only the throwable reaches errorHandler; the message text is not forwarded.
     */
    fun logError(message: String, throwable: Throwable) {
        logger.logThrowable(throwable)
    }

    fun error(message: String) {
        logger.logErrorMessage(message)
    }

    fun logThrowable(throwable: Throwable) {
        logger.logThrowable(throwable)
    }

    /** Reports a caught error (logThrowable), under the name the download service calls. */
    fun reportError(throwable: Throwable) = logThrowable(throwable)

    fun trace(message: String) {
        logger.logErrorMessage(message)
    }

    internal class DefaultLogger : Logger() {

        override fun logInfo(message: String) {
            super.logInfo(message)
        }

        /** logInfo under the name the live-score code calls. */
        fun info(message: String) = logInfo(message)

        override fun logWarn(message: String) {
            super.logWarn(message)
        }

        fun debug(message: String) {
            reportError(null)
        }

        /**
         * A null ex is ignored, because reportError only forwards non-null throwables.
         */
        fun logException(message: String, ex: Throwable?) {
            reportError(ex)
        }

        fun error(message: String) {
        logger.logErrorMessage(message)
    }

    fun logThrowable(throwable: Throwable) {
            reportError(throwable)
        }

        /** Reports an error from an Rx stream (logThrowable), the form the vibes panels pass as onError. */
        fun e(throwable: Throwable) = logThrowable(throwable)

        fun logErrorMessage(message: String) {
            reportError(null)
        }
    }
}
