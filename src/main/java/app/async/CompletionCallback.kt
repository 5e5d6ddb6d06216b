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
                waiter.attemptedSetting = true
                val node = waiter.future
                // On cancellation, the future is cancelled too. The fields stay if it had already
                // finished.
                if (node != null && node.delegate.cancel(true)) {
                    waiter.tag = null
                    waiter.future = null
                    waiter.cancellationFuture = null
                }
            } else {
                waiter.attemptedSetting = true
                val node = waiter.future
                var completed = false
                if (node != null) {
                    val future = node.delegate
                    // Store the failure only if no value was set yet, then notify listeners.
                    if (androidx.concurrent.futures.AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, androidx.concurrent.futures.AbstractResolvableFuture.Failure(cause))) {
                        androidx.concurrent.futures.AbstractResolvableFuture.complete(future)
                        completed = true
                    }
                }
                // If another outcome got there first, the waiter keeps its fields.
                if (completed) {
                    waiter.tag = null
                    waiter.future = null
                    waiter.cancellationFuture = null
                }
            }
        } else {
            // Read the deferred's value only after it completed normally.
            val value = deferred.getCompleted()
            waiter.attemptedSetting = true
            val node = waiter.future
            var completed = false
            if (node != null) {
                val future = node.delegate
                // A null result is stored as the future's null marker.
                if (androidx.concurrent.futures.AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, value ?: androidx.concurrent.futures.AbstractResolvableFuture.NULL)) {
                    androidx.concurrent.futures.AbstractResolvableFuture.complete(future)
                    completed = true
                }
            }
            if (completed) {
                waiter.tag = null
                waiter.future = null
                waiter.cancellationFuture = null
            }
        }
    }
}
