/*
 * On deserialization, readResolve replaces this object with a ProxyEventsHolder over the same
 * event map.
 */
package unnamed

import java.io.Serializable
import java.util.HashMap

class ProxyEventsSerialized(
    val proxyEvents: HashMap<DslEvent, EventListener>
) : Serializable {
    private fun readResolve(): Any {
        return ProxyEventsHolder(proxyEvents)
    }
}
