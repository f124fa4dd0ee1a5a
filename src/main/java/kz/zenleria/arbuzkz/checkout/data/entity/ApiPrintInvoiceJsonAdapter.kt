/*
 * Converts ApiPrintInvoice to and from a JSON object with a required string label and a required
 * boolean value. fromJson reads keys in any order, skips unknown keys and fails on a null or
 * absent key. toJson writes label and then value, and rejects a null invoice.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * JsonAdapter for [ApiPrintInvoice].
 */
class ApiPrintInvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPrintInvoice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Annotations.NO_ANNOTATIONS, "label")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, Annotations.NO_ANNOTATIONS, "value")

    /**
     * The capacity 37 is exact: 21 prefix characters, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ApiPrintInvoice")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiPrintInvoice {
        var label: String? = null
        var value: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                }

                1 -> {
                    // The first argument names the Kotlin property and the second names the JSON
                    // key, so an error here reports the property as value__ and the key as value.
                    value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"label": "x"} on its own reaches this point with value
        // null and throws a missing-property error.
        return ApiPrintInvoice(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPrintInvoice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
