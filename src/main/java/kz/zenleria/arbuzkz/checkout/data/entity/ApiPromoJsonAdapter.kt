/*
 * Reads and writes ApiPromo as a JSON object for Moshi. fromJson walks the object's keys once,
 * fills local variables through per-type delegate adapters, and builds ApiPromo only after
 * endObject. toJson writes the five fields in a fixed order. Only status is enforced as present
 * and non-null; every other field may be missing or null.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiPromoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPromo>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must stay in step with the
     * branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status", "type",
        "product")

    /**
     * One nullable String adapter serves code, message and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val nullableApiProductAdapter: JsonAdapter<ApiProduct?> = moshi.adapter(ApiProduct::class.java,
        emptySet(), "product")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPromo)"

    override fun fromJson(reader: JsonReader): ApiPromo {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        var status: String? = null
        var type: String? = null
        var product: ApiProduct? = null
        while (reader.hasNext()) {
            // A name not in options gives -1 without being consumed, so skipName must run before
            // skipValue drops the value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for status fails here; a status key that never appears
                // fails later, at the return.
                2 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> product = nullableApiProductAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. Example: {"status":"ok","x":1} skips x and yields
        // null code, message, type and product.
        return ApiPromo(
            code = code,
            message = message,
            status = status ?: throw Util.missingProperty("status",
                    "status", reader),
            type = type,
            product = product
        )
    }

    /**
     * Every name is written even for null fields; whether the null ones show up in the output
     * follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiPromo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("product")
        nullableApiProductAdapter.toJson(writer, value_.product)
        writer.endObject()
    }
}
