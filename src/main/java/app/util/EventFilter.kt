package app.util

import io.reactivex.Notification

internal object EventFilter : (Notification<Any>) -> Boolean {
    /**
     * True for a terminal notification (completion or error): the stream ends with it.
     */
    override fun invoke(event: Notification<Any>) =
        event.isOnComplete || event.isOnError

}
