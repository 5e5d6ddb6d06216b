/*
 * Declares a synchronous connection check, a connectivity event stream and the Lost and Available
 * event types.
 */
package app.network

import io.reactivex.Observable

interface NetworkMonitor {
    fun isConnected(): Boolean
    fun observeConnectivity(): Observable<*>

    sealed class NetworkEvent {
        object Lost : NetworkEvent()
        object Available : NetworkEvent()
    }
}
