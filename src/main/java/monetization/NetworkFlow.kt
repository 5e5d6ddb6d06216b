/*
 * Wraps a connectivity event flow and forwards only Available events, dropping every other event
 * type, so collectors react only when the network becomes available.
 */
package monetization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkMonitor

class NetworkFlow(private val source: Flow<NetworkMonitor.NetworkEvent>) :
    Flow<NetworkMonitor.NetworkEvent> {

    override suspend fun collect(collector: FlowCollector<NetworkMonitor.NetworkEvent>) {
        source.collect(object : FlowCollector<NetworkMonitor.NetworkEvent> {
            override suspend fun emit(value: NetworkMonitor.NetworkEvent) {
                if (value is NetworkMonitor.NetworkEvent.Available) collector.emit(value)
            }
        })
    }
}
