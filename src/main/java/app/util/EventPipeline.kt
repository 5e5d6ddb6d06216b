package app.util

import io.reactivex.Notification
import io.reactivex.Observable

/**
 * Notifications are taken until EventFilter finds a terminal one (completion or error), and
 * EventToResult turns each into what it carries (an event, the error, or nothing at the end).
 */
internal object EventPipeline : (Observable<Notification<Any>>) -> Observable<Any> {
    override fun invoke(sequence: Observable<Notification<Any>>): Observable<Any> =
        sequence.takeUntil(EventFilter).flatMap { EventToResult(it) }

}
