package app.bid

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

// Wraps the body of the given request and gzips it while it is written.
class GzipResponseBody(val response: Request, val interceptor: GzipInterceptor) : RequestBody() {
    // The compressed length is not known up front.
    override fun contentLength(): Long = -1L

    /**
     * Uses the interceptor's content type when the wrapped value or its own type is null.
     */
    override fun contentType(): MediaType? = response.body?.contentType() ?: interceptor.contentType

    override fun writeTo(sink: BufferedSink) {
        // use closes the wrapper even if writing throws.
        GzipSink(sink).buffer().use {
            response.body?.writeTo(it)
        }
    }
}
