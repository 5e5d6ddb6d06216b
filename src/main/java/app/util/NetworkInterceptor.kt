/*
 * An OkHttp interceptor that fails each request with NetworkUnavailableException before sending it
 * whenever NetworkMonitor reports no connection.
 */
package app.util

import app.network.NetworkMonitor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkInterceptor(
    private val networkObserver: NetworkMonitor,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkObserver.isConnected()) throw NetworkUnavailableException()
        return chain.proceed(chain.request())
    }
}
