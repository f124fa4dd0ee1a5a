/*
 * Converts OrderSupplementCheckoutRequest to and from a JSON object with a single cartId string.
 * fromJson matches names against a precomputed options table, collects cartId and skips anything
 * else. Only after closing the object does it check that cartId was seen. toJson writes that one
 * field and rejects a null value.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OrderSupplementCheckoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderSupplementCheckoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cartId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cartId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(OrderSupplementCheckoutRequest)"

    override fun fromJson(reader: JsonReader): OrderSupplementCheckoutRequest {
        var cartId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for cartId and -1 for any other name. An explicit JSON null
                // throws here, and a repeated cartId key keeps the last value.
                0 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cartId", "cartId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderSupplementCheckoutRequest(
            cartId = cartId ?: throw missingProperty("cartId", "cartId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderSupplementCheckoutRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }
}
