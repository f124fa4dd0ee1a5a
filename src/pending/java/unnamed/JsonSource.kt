/*
 * Base for JSON items tagged with a JsonType, offering a cast to a map item that throws when the
 * kind is not MAP.
 */
package unnamed

abstract class JsonItem(@JvmField val kind: JsonType) {

    fun castToMap(): JsonMapItem {
        val map = if (kind == JsonType.MAP) this as JsonMapItem else null
        val error = ByteUtils.createError(this, JsonType.MAP)
        if (map == null) {
            throw error
        }
        return map
    }
}
