/*
 * Immutable record of one trace span: identifiers, naming, Long timing and error fields, metrics
 * and meta.
 */
package unnamed

data class SpanEvent(
    val traceId: String,
    val spanId: String,
    val parentId: String,
    val resource: String,
    val name: String,
    val service: String,
    val duration: Long,
    val start: Long,
    val error: Long,
    val metrics: SpanMetrics,
    val meta: Meta,
)
