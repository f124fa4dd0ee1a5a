/*
 * Converts ApiQuasaViaSubscriptionPaymentRequest to and from a JSON object with string keys
 * subscriptionId, cardId and promocode. fromJson reads keys in any order and skips unknown ones.
 * It throws on a null value or, after the object closes, on any missing key. It then calls the
 * constructor directly, since no property has a default. toJson writes all three keys in
 * declaration order through one shared string adapter.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiQuasaViaSubscriptionPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiQuasaViaSubscriptionPaymentRequest>() {
    /**
     * Positions 0, 1 and 2 are the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionId",
        "cardId",
        "promocode"
    )

    /**
     * Serves all three properties, none of which is nullable.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subscriptionId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiQuasaViaSubscriptionPaymentRequest)"

    override fun fromJson(reader: JsonReader): ApiQuasaViaSubscriptionPaymentRequest {
        reader.beginObject()

        var subscriptionIdValue: String? = null
        var subscriptionIdSet = false

        var cardIdValue: String? = null
        var cardIdSet = false

        var promocodeValue: String? = null
        var promocodeSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                    subscriptionIdValue = value
                    subscriptionIdSet = true
                }

                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("cardId", "cardId", reader)
                    }
                    cardIdValue = value
                    cardIdSet = true
                }

                2 -> {
                    // Unlike the card payment request, promocode here must be a non-null string,
                    // so {"promocode":null} throws.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("promocode", "promocode", reader)
                    }
                    promocodeValue = value
                    promocodeSet = true
                }

                -1 -> {
                    // Unrecognised key: discard the name and value and continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are reported in this fixed order, so an object with only cardId fails on
        // subscriptionId first.
        if (!subscriptionIdSet) {
            throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        if (!cardIdSet) {
            throw Util.missingProperty("cardId", "cardId", reader)
        }
        if (!promocodeSet) {
            throw Util.missingProperty("promocode", "promocode", reader)
        }

        // Each flag was set only alongside a non-null value, so these !! never throw.
        return ApiQuasaViaSubscriptionPaymentRequest(
            subscriptionId = subscriptionIdValue!!,
            cardId = cardIdValue!!,
            promocode = promocodeValue!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiQuasaViaSubscriptionPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.endObject()
    }
}
