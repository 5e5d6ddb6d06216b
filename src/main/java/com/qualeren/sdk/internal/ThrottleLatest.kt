package com.qualeren.sdk.internal

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

/**
 * Collects [flow] conflated and forwards values to a downstream collector,
 * waiting [periodMillis] after each emission so only the latest value gets through.
 */
internal class ThrottleLatest(
    private val flow: Flow<Any>,
    private val periodMillis: Long
) {
    suspend fun run(downstream: FlowCollector<Any>) {
        // Conflating ahead of the emitter means values that arrive during a pause replace each
        // other, so only the newest one is emitted after it.
        flow
            .buffer(Channel.CONFLATED)
            .collect(ThrottleLatestEmitter(downstream, periodMillis))
    }
}
