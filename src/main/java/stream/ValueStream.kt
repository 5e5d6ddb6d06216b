package stream

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * A stream of values that also remembers the latest one: each new subscriber first receives the
 * latest value emitted (if any), then every later one.
 */
class ValueStream<T : Any> : Observable<T>() {
    private val subject = BehaviorSubject.create<T>()

    fun emit(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
