/*
 * Reads and writes ApiDeliveryCheck objects through a single Boolean adapter taken from Moshi.
 * fromJson scans the object, skips unknown keys and requires isAvailable to be both present and
 * non-null. toJson emits exactly that one key.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for the @[JsonClass]-annotated type
 * [kz.zenleria.arbuzkz.address.data.model.response.ApiDeliveryCheck]
 *
 */
class ApiDeliveryCheckJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDeliveryCheck>() {
    /**
    * Property option for reading and writing JSON object properties with Moshi
    */
    private val options: JsonReader.Options = JsonReader.Options.of("isAvailable")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isAvailable")

    /**
     * The capacity 38 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ApiDeliveryCheck)") }

    override fun fromJson(reader: JsonReader): ApiDeliveryCheck {
        reader.beginObject()
        var isAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, whereas a missing key is reported only after
                // endObject; if the key repeats, the last value wins.
                0 -> isAvailable = booleanAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required kotlin.Boolean property
                 * *isAvailable*
                 */
                    ?: throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
            }
        }
        reader.endObject()
        // The class has no defaulted parameters, so the plain constructor is always used and no
        // bit mask or reflection is needed.
        return ApiDeliveryCheck(isAvailable = when (isAvailable) {
            null -> throw Util.missingProperty("isAvailable", "isAvailable", reader)
            else -> isAvailable
        }
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiDeliveryCheck?) {
        // Null is rejected rather than written; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
