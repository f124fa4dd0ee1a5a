/*
 * Wraps client network info; toString labels it Network.
 */
package unnamed

data class LogNetwork(
    val client: NetworkClientInfo
) {
    override fun toString(): String = "Network(client=$client)"
}
