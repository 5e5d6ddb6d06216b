/*
 * Wraps a provider status flow and passes only FAILED values to the collector, dropping INIT and
 * anything else, so a collector runs only when a provider fails.
 */
package monetization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveStatusFlow(private val source: Flow<ActiveViewProvider.ProviderStatus>) :
    Flow<ActiveViewProvider.ProviderStatus> {

    override suspend fun collect(collector: FlowCollector<ActiveViewProvider.ProviderStatus>) {
        source.collect(object : FlowCollector<ActiveViewProvider.ProviderStatus> {
            override suspend fun emit(value: ActiveViewProvider.ProviderStatus) {
                if (value == ActiveViewProvider.ProviderStatus.FAILED) collector.emit(value)
            }
        })
    }
}
