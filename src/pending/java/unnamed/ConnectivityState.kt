/*
 * An immutable snapshot of connectivity status, its interfaces and optional cellular details.
 */
package unnamed

internal data class ConnectivityState(
    val status: ConnectivityStatus,
    val interfaces: List<ConnectivityInterface>,
    val cellular: CellularInfo?
) {
    override fun toString(): String =
        "Connectivity(status=" + status + ", interfaces=" + interfaces + ", cellular=" + cellular + ")"
}
