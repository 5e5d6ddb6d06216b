package app.network

import io.reactivex.internal.operators.observable.ObservableDoFinally

interface NetworkMonitor {
    fun isConnected(): Boolean
    fun observeConnectivity(): ObservableDoFinally<*>

    /**
     * Each event is a single shared object instance.
     */
    sealed class NetworkEvent {
        object Lost : NetworkEvent()
        object Available : NetworkEvent()
    }
}
