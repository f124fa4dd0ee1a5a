/*
 * Accumulates keyed elements and wraps them in a JsonObject. A repeated key overwrites the earlier
 * element.
 */
package unnamed

/**
 * Collects fields of [JsonObject]
 */
class JsonObjectBuilder {
    private val elements = mutableMapOf<String, JsonElement?>()
    fun build(): JsonObject = JsonObject(elements)
    fun putElement(element: JsonElement, key: String) = elements.put(key, element)
}
