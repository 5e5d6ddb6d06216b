package ad.pipeline

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import core.ConsoleLogger

/**
 * Chrome client for webview that forwards console messages to the logger.
 */
object ConsoleLogChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // If the message is null then don't log
        if (consoleMessage == null || consoleMessage.message() == null) {
            // Returning true marks the message as handled, so null messages are dropped without
            // logging.
            return true
        }

        /**
         * Log the message at verbose level
         */
        ConsoleLogger.log(
            level = Log.VERBOSE,
            message = consoleMessage.message(),
        )

        // Handled all logging
        return true
    }
}
