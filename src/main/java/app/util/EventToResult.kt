/*
 * Turns one notification into a stream: an error is re-emitted as that error, a value is emitted
 * once, and completion emits nothing.
 */
package app.util

import io.reactivex.Notification
import io.reactivex.Observable

internal object EventToResult : (Notification<Any>) -> Observable<Any> {
    override fun invoke(event: Notification<Any>): Observable<Any> = when {
        event.isOnError -> Observable.error(event.error)
        event.isOnNext -> Observable.just(event.value!!)
        else -> Observable.empty()
    }

}
