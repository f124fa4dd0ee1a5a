/*
 * Reads and writes PaymentTypeSwitchModel as a JSON object with a single "success" key, passing
 * the boolean itself to an adapter obtained from Moshi at construction. fromJson matches key names
 * against a prebuilt options table and skips unknown keys. It throws when success is null or never
 * appears. toJson rejects a null model unless the adapter is wrapped with nullSafe.
 */
package kz.zenleria.arbuzkz.order.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PaymentTypeSwitchModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTypeSwitchModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    override fun toString(): String = "GeneratedJsonAdapter(PaymentTypeSwitchModel)"
    override fun fromJson(reader: JsonReader): PaymentTypeSwitchModel {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "success") or -1 for any other
            // name. Both the name and the value of an unknown key are skipped, so extra fields do
            // not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "success" appears twice, the later value overwrites the earlier one.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                }
            }
        }
        reader.endObject()
        // Reaching here with success still null means the key was missing, which is reported as a
        // missing property rather than a null value.
        return PaymentTypeSwitchModel(
                success = success ?: throw Util.missingProperty("success", "success", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTypeSwitchModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
