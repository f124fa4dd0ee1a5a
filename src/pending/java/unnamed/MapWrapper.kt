/*
 * Wraps a LinkedHashMap of any key and value types without changing it.
 */
package unnamed

import java.util.LinkedHashMap

class MapWrapper(val map: LinkedHashMap<*, *>)
