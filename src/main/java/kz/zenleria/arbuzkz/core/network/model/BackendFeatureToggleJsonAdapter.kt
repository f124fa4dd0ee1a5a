/*
 * Reads and writes BackendFeatureToggle as a JSON object with string keys name, type and value.
 * Unknown keys are skipped, explicit nulls fail at once, and a missing key fails after the object
 * ends. Output keys are written in a fixed order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class BackendFeatureToggleJsonAdapter(moshi: Moshi) : JsonAdapter<BackendFeatureToggle>() {

    /**
     * Indices 0 to 2 must match the when-branches in fromJson.
     */
    private val options = JsonReader.Options.of("name", "type", "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): BackendFeatureToggle {
        // Null means the key has not appeared yet. A repeated key keeps its last value.
        var nameValue: String? = null
        var typeValue: String? = null
        var valueValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    if (nameValue == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    typeValue = stringAdapter.fromJson(reader)
                    if (typeValue == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    valueValue = stringAdapter.fromJson(reader)
                    if (valueValue == null) {
                        // The Kotlin-side name reported here is "value__", not "value".
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                // Name not among the options: skipped together with its value
                -1 -> {
                    // The unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"a","type":"b"} fails at value with a missing-property error.
        return BackendFeatureToggle(
            name = nameValue ?: throw Util.missingProperty("name", "name", reader),
            type = typeValue ?: throw Util.missingProperty("type", "type", reader),
            value = valueValue ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    /**
     * A null toggle is rejected, not written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BackendFeatureToggle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BackendFeatureToggle")
        append(')')
    }
}
