/*
 * Reads and writes the orderId request body as a one-field JSON object using Moshi's streaming
 * API. Both directions share a String adapter obtained from the Moshi instance at construction.
 * fromJson requires the object to contain a non-null orderId before it builds the request.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiOrderIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderIdRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiOrderIdRequest)"

    override fun fromJson(reader: JsonReader): ApiOrderIdRequest {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull; if orderId repeats, the last
                // value wins.
                0 -> orderId = stringAdapter.fromJson(reader) ?: 
                    throw Util.unexpectedNull("orderId", "orderId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOrderIdRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOrderIdRequest?) {
        // Null values are refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
