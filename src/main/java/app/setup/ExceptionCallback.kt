package app.setup

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * Hands an error to [log]. Kind 0 is RxJava's undelivered-error handler: the error a subscriber
 * could not take arrives wrapped, and its cause is what gets logged.
 */
class ExceptionCallback(private val kind: Int, private val log: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        log(if (kind == 0 && error is UndeliverableException) error.cause ?: error else error)
    }
}
