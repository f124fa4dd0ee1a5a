/*
 * Converts ApiQuasaViaSavedCardPaymentRequest to and from a JSON object with string keys orderId
 * and cardId. fromJson collects both keys in any order, skips unknown keys, and throws on a null
 * value or a missing key. Both properties are required, so the constructor is called directly with
 * no default handling. toJson writes the two keys in declaration order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiQuasaViaSavedCardPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiQuasaViaSavedCardPaymentRequest>() {
    /**
     * The index order matches the when branches in fromJson: 0 is orderId, 1 is cardId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "cardId"
    )

    /**
     * Used for both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiQuasaViaSavedCardPaymentRequest)"

    override fun fromJson(reader: JsonReader): ApiQuasaViaSavedCardPaymentRequest {
        reader.beginObject()

        var orderIdValue: String? = null
        var orderIdSet = false

        var cardIdValue: String? = null
        var cardIdSet = false

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                    orderIdValue = value
                    orderIdSet = true
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("cardId", "cardId", reader)
                    }
                    cardIdValue = value
                    cardIdSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checked after endObject so a key may appear anywhere in the object; for example
        // {"orderId":"1"} throws here for cardId.
        if (!orderIdSet) {
            throw Util.missingProperty("orderId", "orderId", reader)
        }
        if (!cardIdSet) {
            throw Util.missingProperty("cardId", "cardId", reader)
        }

        // These !! cannot fail, because each flag is set only together with a non-null value.
        return ApiQuasaViaSavedCardPaymentRequest(
            orderId = orderIdValue!!,
            cardId = cardIdValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiQuasaViaSavedCardPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}
