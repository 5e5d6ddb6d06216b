package gl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A bag of subscriptions: [a] adds one, so it stays referenced with the bag. */
class e_2<T> {
    val disposables = CompositeDisposable()

    fun a(disposable: Disposable): Boolean = disposables.add(disposable)
}
