/*
 * Forwards each value downstream, then suspends periodMillis, so a conflated upstream delivers
 * only its latest value.
 */
package com.qualeren.sdk.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleLatestEmitter<T>(
    private val downstream: FlowCollector<T>,
    private val periodMillis: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
        delay(periodMillis)
    }
}
