package app.async

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CompletionCallback(
    @JvmField val waiter: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val deferred: kotlinx.coroutines.Deferred<Any?>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * On any outcome, mark the waiter done. Its fields are cleared only if this callback settled
     * the future.
     */
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                // On cancellation, the future is cancelled too.
                waiter.setCancelled()
            } else {
                // Store the failure only if no value was set yet, then notify listeners.
                waiter.setException(cause)
            }
        } else {
            // Read the deferred's value only after it completed normally.
            waiter.set(deferred.getCompleted())
        }
    }
}
