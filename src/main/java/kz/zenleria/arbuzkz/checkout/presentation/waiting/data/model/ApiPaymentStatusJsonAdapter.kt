/*
 * Reads and writes the JSON form of a payment status through Moshi. fromJson collects the three
 * fields into nullable locals while walking the object, then builds the value only if all three
 * were seen. toJson writes them back under the same keys. One boolean adapter serves both flags.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPaymentStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiPaymentStatus>() {
    /**
     * The key order here fixes the indexes that selectName returns, which the branches in fromJson
     * match as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_payed",
        "is_active",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isPaid",
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApiPaymentStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiPaymentStatus {
        var id: String? = null
        var isPaid: Boolean? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once, while a key that never appears
                // fails only after the object ends; a repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPaid",
                    "is_payed",
                    reader,
                )
                2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isActive",
                    "is_active",
                    reader,
                )
                -1 -> {
                    // Unknown keys give -1 and are skipped together with their values, so extra
                    // fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPaymentStatus(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isPaid = isPaid ?: throw Util.missingProperty("isPaid", "is_payed", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
        )
    }

    /**
     * Keys are always written in the same order; a null value is rejected rather than written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiPaymentStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_payed")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
