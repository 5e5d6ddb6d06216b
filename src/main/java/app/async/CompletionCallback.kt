package app.async

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class CompletionCallback(
    @JvmField val waiter: u.b_2<Any?>,
    @JvmField val deferred: qo.h0_2<Any?>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * On any outcome, mark the waiter done. Its fields are cleared only if this callback settled
     * the future.
     */
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (cause is CancellationException) {
                waiter.d = true
                val node = waiter.b
                // On cancellation, the future is cancelled too. The fields stay if it had already
                // finished.
                if (node != null && node.c.cancel(true)) {
                    waiter.a = null
                    waiter.b = null
                    waiter.c = null
                }
            } else {
                waiter.d = true
                val node = waiter.b
                var completed = false
                if (node != null) {
                    val future = node.c
                    // Store the failure only if no value was set yet, then notify listeners.
                    if (u.a_2.g.b(future, null, u.a_2.c_2(cause))) {
                        u.a_2.b(future)
                        completed = true
                    }
                }
                // If another outcome got there first, the waiter keeps its fields.
                if (completed) {
                    waiter.a = null
                    waiter.b = null
                    waiter.c = null
                }
            }
        } else {
            // Read the deferred's value only after it completed normally.
            val value = deferred.e()
            waiter.d = true
            val node = waiter.b
            var completed = false
            if (node != null) {
                val future = node.c
                // A null result is stored as the future's null marker.
                if (u.a_2.g.b(future, null, value ?: u.a_2.h)) {
                    u.a_2.b(future)
                    completed = true
                }
            }
            if (completed) {
                waiter.a = null
                waiter.b = null
                waiter.c = null
            }
        }
    }
}
