/*
 * Converts ApiPost3DSRequest to and from a JSON object with the two string keys transactionId and
 * paRes. fromJson reads both keys through one shared String adapter and builds the request after
 * the object has been closed. toJson writes the two fields in the same order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiPost3DSRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPost3DSRequest>() {

    /**
     * selectName maps transactionId to 0 and paRes to 1, which match the when branches below. Any
     * other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionId",
        "paRes",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "transactionId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiPost3DSRequest)"

    override fun fromJson(reader: JsonReader): ApiPost3DSRequest = reader.run {
        beginObject()
        var transactionId: String? = null
        var paRes: String? = null

        // An explicit null for either key fails at once, while a key that never appears fails only
        // after endObject. A repeated key keeps its last value.
        while (hasNext()) {
            when (selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                1 -> paRes = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paRes", "paRes", reader)
                -1 -> { skipName(); skipValue() }
            }
        }
        endObject()
        return@run ApiPost3DSRequest(
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            paRes = paRes ?: throw Util.missingProperty("paRes", "paRes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPost3DSRequest?) {
        // A null request cannot be written, so callers with an optional request must wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("transactionId"); stringAdapter.toJson(writer, value_.transactionId)
        writer.name("paRes"); stringAdapter.toJson(writer, value_.paRes)
        writer.endObject()
    }
}
