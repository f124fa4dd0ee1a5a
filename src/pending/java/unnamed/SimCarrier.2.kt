package unnamed

/**
 * Both fields may be null when the carrier is unknown.
 */
data class SimCarrier(
    val id: String?,
    val name: String?,
)
