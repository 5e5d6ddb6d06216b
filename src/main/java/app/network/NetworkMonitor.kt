package app.network

import al.g_2

interface NetworkMonitor {
    fun isConnected(): Boolean
    fun observeConnectivity(): g_2<*>

    /**
     * Each event is a single shared object instance.
     */
    sealed class NetworkEvent {
        object Lost : NetworkEvent()
        object Available : NetworkEvent()
    }
}
