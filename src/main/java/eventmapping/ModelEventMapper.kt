/*
 * EventMapper fixed to SpanEvent, for mappers that rewrite or drop span events.
 */
package eventmapping

import app.tracing.SpanEvent

interface ModelEventMapper : EventMapper<SpanEvent>
