package app.util

import io.reactivex.Notification

internal object EventFilter : (Notification<Any>) -> Boolean {
    /**
     * Keeps only terminal notifications; every onNext value is dropped here.
     */
    override fun invoke(event: Notification<Any>) =
        event.isOnComplete || event.isOnError

}
