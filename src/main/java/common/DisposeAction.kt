package common

import app.util.ActionListener
import io.reactivex.functions.Action
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs when a subscription to NetworkStatusMonitor's stream ends (kind 4): the subscription count
 * goes down, and the last one to end stops [listener].
 */
class DisposeAction(
    val kind: Int,
    private val subscriptionsCount: AtomicInteger,
    private val listener: ActionListener
) : Action {

    override fun run() {
        if (subscriptionsCount.decrementAndGet() == 0) {
            listener.onStop()
        }
    }
}
