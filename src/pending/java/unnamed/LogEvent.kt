/*
 * Holds a log event's nine fixed fields plus a map of extra properties. RESERVED_KEYS lists names
 * matching those nine fixed fields and omits additionalProperties.
 */
package unnamed

internal data class LogEvent(
    val status: LogStatus,
    val service: String,
    val message: String,
    val date: String,
    val logger: LoggerInfo,
    val usr: LogUser?,
    val network: LogNetwork?,
    val error: LogError?,
    val ddtags: String,
    val additionalProperties: Map<String, Any>
) {

    internal companion object {
        val RESERVED_KEYS = arrayOf(
            "status",
            "service",
            "message",
            "date",
            "logger",
            "usr",
            "network",
            "error",
            "ddtags"
        )
    }
}
