package com.qualeren.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fire-and-forget version of [async] without specifying the callback.
 */
internal fun <Result: Any> (suspend () -> Result?).runAsync() {
    async(null)
}

/**
 * Runs the given suspending code on background thread, once finished, calls the callback on Main thread.
 *
 * @param callback optional callback called once the block finishes with a non-null result. Note: if this
 * parameter isn't specified the block result is ignored.
 */
internal fun <Result: Any> (suspend () -> Result?).async(callback: (Result.() -> Unit)?) {
    val block = this
    // GlobalScope is tied to no lifecycle, so this work is never cancelled by its caller.
    GlobalScope.launch(Dispatchers.Default) {
        // A null result skips the callback entirely, so a null result and a missing callback
        // behave alike.
        block()?.let { callbackResult ->
            callback?.let {
                // Only the callback runs on Main; the block itself stays on Default.
                withContext(Dispatchers.Main) {
                    callback(callbackResult)
                }
            }
        }
    }
}
