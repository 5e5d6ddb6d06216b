/*
 * Watches Wi-Fi and cellular networks that offer internet and exposes connectivity as an Rx
 * stream. onStart registers the system network callback and onStop removes it, so the two calls
 * must come in pairs. Each network change posts one shared task to the handler, replacing any that
 * is still pending. observeConnectivity wraps the subject with a subscribe hook and a finally
 * hook, and both hooks share requestCounter and this monitor.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import io.reactivex.internal.operators.observable.ObservableDoFinally
import io.reactivex.internal.operators.observable.ObservableFromUnsafeSource
import app.util.ActionListener
import app.themes.CallbackAdapter
import app.util.EventPipeline
import app.util.FirstSubscriptionHandler
import common.ChatItem
import common.DisposeAction
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Observable
import io.reactivex.ObservableSource

class NetworkStatusMonitor(
    context: Context,
    private val handler: Handler
) : NetworkMonitor, ActionListener {

    /**
     * Items are Rx Notifications, so values, errors and completion can all travel as ordinary
     * items.
     */
    internal val subject = io.reactivex.subjects.PublishSubject.create<io.reactivex.Notification<NetworkMonitor.NetworkEvent>>()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()
    /**
     * Starts at DEFAULT_STATE (0) and is shared by the subscribe hook and the finally hook in
     * observeConnectivity.
     */
    private val requestCounter = AtomicInteger(ConnectivityCallback.DEFAULT_STATE)
    private val networkCallback = ConnectivityCallback(this)

    override fun observeConnectivity(): Observable<*> {
        // A null result fails at once with NullPointerException, because RxJava operators do not
        // accept null sources.
        val source = EventPipeline.invoke(subject as Observable<io.reactivex.Notification<Any>>) as ObservableSource<*>?
            ?: throw NullPointerException("source is null")
        // Use the source directly when it already is an observable, otherwise wrap it
        val observable = source as? Observable<*> ?: ObservableFromUnsafeSource(source)
        val onSubscribe = FirstSubscriptionHandler(requestCounter, this)
        // Only subscription runs custom code here; dispose uses the empty action, so any teardown
        // is left to the DoFinally stage.
        val subscribed = io.reactivex.internal.operators.observable.ObservableDoOnLifecycle(observable, CallbackAdapter(4, onSubscribe), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        return ObservableDoFinally(subscribed, DisposeAction(4, requestCounter, this@NetworkStatusMonitor))
    }

    /**
     * Returns false when there is no active network or it has no capabilities, because null ==
     * true is false.
     */
    override fun isConnected(): Boolean =
        connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    override fun onStart() {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onStop() {
        // Unregistering a callback that was never registered throws IllegalArgumentException, so
        // this must follow onStart.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    internal class ConnectivityCallback(
        private val monitor: NetworkStatusMonitor
    ) : ConnectivityManager.NetworkCallback() {

        var hasNetwork: Boolean = false
        private val checkTask = ChatItem(3, monitor, this)

        override fun onAvailable(network: Network) {
            // Removing before posting leaves at most one pending task, so a burst of callbacks
            // leads to a single run.
            monitor.handler.removeCallbacks(checkTask)
            monitor.handler.post(checkTask)
        }

        override fun onLost(network: Network) {
            // Lost schedules the same task as onAvailable, with the same removal first.
            monitor.handler.removeCallbacks(checkTask)
            monitor.handler.post(checkTask)
        }

        companion object {
            const val DEFAULT_STATE = 0
        }
    }
}
