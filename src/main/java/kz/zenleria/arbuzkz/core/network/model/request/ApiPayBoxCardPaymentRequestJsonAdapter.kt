/*
 * Converts ApiPayBoxCardPaymentRequest to and from a JSON object with the string keys orderId,
 * cardId and cardToken. fromJson matches each key against a fixed options table, reads every value
 * through one shared String adapter and builds the request only after the object has been closed.
 * toJson writes the same three keys in the same order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiPayBoxCardPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPayBoxCardPaymentRequest>() {

    /**
     * selectName returns a key's index in this list, or -1 for any other key, so this order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "cardId",
        "cardToken",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orderId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiPayBoxCardPaymentRequest)"

    override fun fromJson(reader: JsonReader): ApiPayBoxCardPaymentRequest = reader.run {
        beginObject()
        var orderId: String? = null
        var cardId: String? = null
        var cardToken: String? = null

        // An explicit JSON null for a field fails at once with unexpectedNull. A key that never
        // appears is caught only after endObject, as missingProperty. A repeated key keeps its
        // last value, and unknown keys are skipped together with their values.
        while (hasNext()) {
            when (selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                1 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "cardId", reader)
                2 -> cardToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardToken", "cardToken", reader)
                -1 -> { skipName(); skipValue() }
            }
        }
        endObject()
        return@run ApiPayBoxCardPaymentRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPayBoxCardPaymentRequest?) {
        // A null request cannot be written here, so code that serializes an optional request must
        // use nullSafe() on this adapter.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orderId"); stringAdapter.toJson(writer, value_.orderId)
        writer.name("cardId"); stringAdapter.toJson(writer, value_.cardId)
        writer.name("cardToken"); stringAdapter.toJson(writer, value_.cardToken)
        writer.endObject()
    }
}
