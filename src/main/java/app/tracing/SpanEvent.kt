/*
 * Mutable record of one tracing span: ids, names, start and duration, an integer error field and
 * optional metric and metadata maps, all defaulted.
 */
package app.tracing

data class SpanEvent(
    var traceId: Number? = null,
    var spanId: Number? = null,
    var parentId: Number? = null,
    var resource: String? = null,
    var name: String? = null,
    var service: String? = null,
    var duration: Long = 0,
    var start: Long = 0,

    var error: Int = 0,
    var metrics: MutableMap<String?, Any?>? = null,
    var meta: MutableMap<String?, Any?>? = null,
)
