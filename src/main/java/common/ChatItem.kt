package common

import android.net.ConnectivityManager
import app.network.NetworkMonitor
import app.network.NetworkStatusMonitor
import io.reactivex.Notification

/**
 * The connectivity check NetworkStatusMonitor posts on its handler (kind 3): when the network state
 * differs from the one last seen by [callback], the new state is remembered and sent as an event.
 */
class ChatItem(
    val kind: Int,
    private val monitor: NetworkStatusMonitor,
    private val callback: ConnectivityManager.NetworkCallback
) : Runnable {

    override fun run() {
        val state = callback as NetworkStatusMonitor.ConnectivityCallback
        val connected = monitor.isConnected()
        if (connected != state.hasNetwork) {
            state.hasNetwork = connected
            val event = if (connected) NetworkMonitor.NetworkEvent.Available else NetworkMonitor.NetworkEvent.Lost
            monitor.subject.onNext(Notification.createOnNext(event))
        }
    }
}
