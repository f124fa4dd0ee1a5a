/*
 * Converts ApiOrder.ApiReceipt to and from a JSON object whose keys id, orderId and urlPdf are all
 * required strings. fromJson matches keys in any order and skips unknown ones. It rejects an
 * explicit null at once and reports a missing key only after the whole object is read. toJson
 * writes all three keys in a fixed order.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class ApiOrder_ApiReceiptJsonAdapter : JsonAdapter<ApiOrder.ApiReceipt>
{
    private val options: JsonReader.Options
    /**
     * A single string adapter is used for all three fields.
     */
    private val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("id", "orderId", "urlPdf")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    }

    /**
     * A null value throws NullPointerException, so callers that need nulls wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiOrder.ApiReceipt?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("urlPdf")
        stringAdapter.toJson(writer, value_.urlPdf)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiOrder.ApiReceipt {
        // Null here means the key has not been seen yet, which is why a JSON null is rejected in
        // the loop instead of stored.
        var idValue: String? = null
        var orderIdValue: String? = null
        var urlPdfValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // -1 means the key is not in options, and skipping both its name and its value
                    // lets extra keys pass without failing the parse.
                    reader.skipValue()
                }
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    if (idValue == null) throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderIdValue = stringAdapter.fromJson(reader)
                    if (orderIdValue == null) throw unexpectedNull("orderId", "orderId", reader)
                }
                2 -> {
                    urlPdfValue = stringAdapter.fromJson(reader)
                    if (urlPdfValue == null) throw unexpectedNull("urlPdf", "urlPdf", reader)
                }
            }
        }
        reader.endObject()

        // For example, the input {"id":"1","orderId":"2"} ends the loop with urlPdfValue still
        // null, so the third check throws missingProperty for urlPdf.
        if (idValue == null) {
            throw missingProperty("id", "id", reader)
        }
        if (orderIdValue == null) {
            throw missingProperty("orderId", "orderId", reader)
        }
        if (urlPdfValue == null) {
            throw missingProperty("urlPdf", "urlPdf", reader)
        }

        return ApiOrder.ApiReceipt(
                id = idValue,
                orderId = orderIdValue,
                urlPdf = urlPdfValue
        )
    }

    /**
     * The capacity 41 matches the output length: 20 + 1 + 19 for ApiOrder.ApiReceipt + 1.
     */
    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter").append('(').append("ApiOrder.ApiReceipt").append(')')
    }
}
