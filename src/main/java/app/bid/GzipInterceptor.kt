package app.bid

import kp.b0_2
import kp.s_2
import kp.t_2
import kp.x_2

class GzipInterceptor(val contentType: t_2) : s_2 {
    override fun a(chain: pp.f): b0_2 {
        val request = chain.e
        // Requests that already declare an encoding are passed on unchanged.
        val compressed = request.takeIf {
            // Any value for the header, even an empty one, skips compression.
            it.c.d("Content-Encoding") != null
        } ?: x_2.a_2(request).apply {
            c("Content-Encoding", "gzip")
            // The wrapper reads from the original request; the interceptor's content type is its
            // fallback type.
            d(request.b, GzipResponseBody(request, this@GzipInterceptor))
        }.b()
        return chain.c(compressed)
    }
}
