package unnamed

/**
 * Both fields are nullable (null when the carrier is unknown); equality compares id and name
 * together.
 */
data class SimCarrier(
    val id: String?,
    val name: String?
)
