/*
 * Converts ApiSubscriptionPromoRequest to and from a JSON object whose only field is "promocode".
 * fromJson reads that key, skips all others together with their values, and throws if the key is
 * null or absent. toJson writes the single field inside an object.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

public class ApiSubscriptionPromoRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ApiSubscriptionPromoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promocode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "promocode")

    /**
     * 49 is the exact label length: 21 for the prefix, 27 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ApiSubscriptionPromoRequest").append(')') }

    override fun fromJson(reader: JsonReader): ApiSubscriptionPromoRequest {
        var promocode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value raises an unexpected-null error here rather than a missing-property
                // one, so the two cases can be told apart.
                0 -> promocode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("promocode",
                        "promocode", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiSubscriptionPromoRequest(
            promocode = promocode ?: throw missingProperty("promocode", "promocode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSubscriptionPromoRequest?) {
        // A null request cannot be written directly; the caller must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.endObject()
    }
}
