/*
 * Holds extra request properties in insertion order, printed as Context.
 */
package unnamed

import java.util.LinkedHashMap

data class RequestContext(
    val additionalProperties: LinkedHashMap<Any?, Any?>,
) {
    override fun toString(): String = "Context(additionalProperties=$additionalProperties)"
}
