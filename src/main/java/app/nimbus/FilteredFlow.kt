/*
 * Wraps a Boolean flow so that collectors receive only its true values. Each collect call collects
 * the upstream through a collector that drops every false emission.
 */
package app.nimbus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                collector.emit(value)
            }
        }
    }
}
