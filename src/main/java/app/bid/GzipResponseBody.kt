package app.bid

import kp.a0_2
import kp.t_2
import kp.x_2
import yp.m_2
import yp.q_2

// Wraps the body of the given request and gzips it while it is written.
class GzipResponseBody(val response: x_2, val interceptor: GzipInterceptor) : a0_2() {
    // The compressed length is not known up front.
    override fun a(): Long = -1L

    /**
     * Uses the interceptor's content type when the wrapped value or its own type is null.
     */
    override fun b(): t_2? = response.d?.b() ?: interceptor.contentType

    override fun c(sink: yp.f) {
        // use closes the wrapper even if writing throws.
        q_2.a(m_2(sink)).use {
            response.d?.c(it)
        }
    }
}
