package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter

internal class BackendFeatureToggleJsonAdapter(moshi: Moshi) : JsonAdapter<BackendFeatureToggle>() {

    private val options = JsonOptions.of("name", "type", "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Unknown keys are skipped, repeated keys keep the last value, and null for any field throws
     * immediately.
     */
    override fun fromJson(reader: JsonReader): BackendFeatureToggle {
        var nameValue: String? = null
        var typeValue: String? = null
        var valueValue: String? = null

        reader.b()
        while (reader.j()) {
            when (reader.c0(options)) {
                0 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    if (nameValue == null) {
                        throw JsonErrors.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    typeValue = stringAdapter.fromJson(reader)
                    if (typeValue == null) {
                        throw JsonErrors.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    valueValue = stringAdapter.fromJson(reader)
                    if (valueValue == null) {
                        // The Kotlin-side name passed here is "value__" while the JSON key is
                        // "value"; both only appear in the error message.
                        throw JsonErrors.unexpectedNull("value__", "value", reader)
                    }
                }

                // Name not among the options: skipped together with its value
                -1 -> {
                    reader.j0()
                    reader.m0()
                }
            }
        }
        reader.e()

        // Missing fields are reported in the order name, type, value.
        return BackendFeatureToggle(
            name = nameValue ?: throw JsonErrors.missingProperty("name", "name", reader),
            type = typeValue ?: throw JsonErrors.missingProperty("type", "type", reader),
            value = valueValue ?: throw JsonErrors.missingProperty("value__", "value", reader),
        )
    }

    /**
     * Output always contains all three keys in the order name, type, value.
     */
    override fun toJson(writer: JsonWriter, value: BackendFeatureToggle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.p("name")
        stringAdapter.toJson(writer, value.name)
        writer.p("type")
        stringAdapter.toJson(writer, value.type)
        writer.p("value")
        stringAdapter.toJson(writer, value.value)
        writer.g()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BackendFeatureToggle")
        append(')')
    }
}
