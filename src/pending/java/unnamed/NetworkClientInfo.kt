/*
 * Immutable record of the client's network details; only connectivity is required to be non-null.
 */
package unnamed

data class NetworkClientInfo(
    val simCarrier: SimCarrier?,
    val signalStrength: String?,
    val downlinkKbps: String?,
    val uplinkKbps: String?,
    val connectivity: String,
) {
    /**
     * The printed form is labelled Client rather than the class name.
     */
    override fun toString(): String =
        "Client(simCarrier=$simCarrier, signalStrength=$signalStrength, downlinkKbps=$downlinkKbps, " +
            "uplinkKbps=$uplinkKbps, connectivity=$connectivity)"
}
