package app.util

import io.reactivex.Notification
import io.reactivex.Observable

/**
 * Filtering with EventFilter happens before EventToResult, so only completion or error
 * notifications reach it.
 */
internal object EventPipeline : (Observable<Notification<Any>>) -> Observable<Any> {
    override fun invoke(sequence: Observable<Notification<Any>>): Observable<Any> =
        sequence.filter(EventFilter).map(EventToResult)

}
