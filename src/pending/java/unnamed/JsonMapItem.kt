/*
 * A JSON object node tagged MAP that keeps its children in a mutable string-keyed map. Put methods
 * wrap raw values in typed item nodes and store them through MapSupport.setValue. Get methods
 * return null for a missing or mismatched entry, and require methods turn that null into a parsing
 * error naming the key and expected type.
 */
package unnamed

import com.yandex.xplat.common.JSONParsingError

class JsonMapItem : JsonSource(JsonItemType.MAP) {

    val entries = mutableMapOf<String, JsonSource>()

    fun putItem(
        key: String,
        value: JsonSource
    ) {
        MapSupport.setValue(entries, key, value)
    }

    fun getItem(key: String): JsonSource {
        val item = entries[key]
        // The error message embeds the whole map serialized as JSON, and it is built on every
        // call, even when the key is present.
        val error = JSONParsingError(
            "Failed to query MapJSONItem for key \"$key\", json: \"${JsonFormatting.toJsonString(this)}\"",
            null
        )
        if (item == null) {
            throw error
        }
        return item
    }

    fun putString(
        key: String,
        value: String
    ) {
        MapSupport.setValue(entries, key, StringJsonItem(value))
    }
    fun requireString(key: String): String {
        val value = getString(key)
        val error = JsonErrors.keyError(this, key, JsonItemType.STRING)
        if (value == null) {
            throw error
        }
        return value
    }

    fun getString(key: String): String? {
        val item = entries[key] ?: return null
        if (item.type == JsonItemType.STRING) {
            return (item as StringJsonItem).value
        }

        return null
    }

    fun putInt(
        value: Int,
        key: String
    ) {
        MapSupport.setValue(entries, key, IntegerJsonItem(value, false))
    }

    fun requireInt(key: String): Int {
        val value = getInt(key)
        val error = JsonErrors.keyError(this, key, JsonItemType.INTEGER)
        if (value == null) {
            throw error
        }
        return value
    }

    fun getInt(key: String): Int? {
        val item = entries[key] ?: return null
        // Branches on the entry type's ordinal: ordinal 0 is cast as an integer item, 1 as a
        // double truncated toward zero (3.9 gives 3), and 2 as a string parsed to an Int or null;
        // any other type gives null.
        return when (item.type.ordinal) {
            0 -> (item as IntegerJsonItem).value.toInt()
            1 -> (item as DoubleJsonItem).value.toInt()
            2 -> StringParsing.parseIntOrNull((item as StringJsonItem).value)
            else -> null
        }
    }
}
