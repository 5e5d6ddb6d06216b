/*
 * Gzips outgoing request bodies: requests lacking Content-Encoding get a gzip header and a body
 * that compresses while written, then proceed down the chain.
 */
package app.bid

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

class GzipInterceptor(val contentType: MediaType) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests that already declare an encoding are passed on unchanged.
        val compressed = request.takeIf {
            it.headers.get("Content-Encoding") != null
        } ?: request.newBuilder().apply {
            header("Content-Encoding", "gzip")
            // The wrapper uses contentType only when the original body has none.
            method(request.method, GzipResponseBody(request, this@GzipInterceptor))
        }.build()
        return chain.proceed(compressed)
    }
}
