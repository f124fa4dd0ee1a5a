package unnamed

/**
 * Both fields are nullable; equality compares id and name together.
 */
data class SimCarrier(
    val id: String?,
    val name: String?
)
