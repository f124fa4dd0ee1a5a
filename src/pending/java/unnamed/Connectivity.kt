/*
 * Immutable snapshot of a connectivity status, its interfaces and optional cellular details.
 */
package unnamed

data class Connectivity(
  val status: ConnectivityStatus,
  val interfaces: List<ConnectivityInterface>,
  val cellular: CellularInfo?,
)
