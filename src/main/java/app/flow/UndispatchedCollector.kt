/*
 * Wraps a downstream FlowCollector so each emit runs through runWithContext with the fixed
 * emitContext and a lambda forwarding to downstream.
 */
package app.flow

import app.common.runWithContext
import app.coroutines.contextState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Emits each value to the downstream collector within [emitContext].
 */
class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    val emitContext: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Computed once at construction and reused by every emit.
     */
    val emitContextState = contextState(emitContext)

    val emitRef: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) = runWithContext(emitContext, value, emitContextState, emitRef)
}
