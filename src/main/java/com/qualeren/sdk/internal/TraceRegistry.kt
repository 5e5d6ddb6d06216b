/*
 * Global singleton holding traces keyed by any object, plus a shared stack-depth counter.
 */
package com.qualeren.sdk.internal

object TraceRegistry {

    val traces = mutableMapOf<Any, Trace>()

    var stackDepth = 0

    data class Trace(val startTime: Long,
                     val stackLevel: Int) {
        var lastAccess = 0L
    }
}
