package app.util

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

internal class FirstSubscriptionHandler(
    private val subscriptionsCount: AtomicInteger,
    private val stateListener: ActionListener
) : (Disposable?) -> Unit {

    override fun invoke(disposable: Disposable?) {
        // Only the call that moves the shared counter from 0 to 1 triggers onStart; later calls
        // just count.
        if (subscriptionsCount.incrementAndGet() == 1) {
            stateListener.onStart()
        }
    }
}
