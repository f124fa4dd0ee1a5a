/*
 * Reads and writes ApiAuth as a JSON object with one required key, data, and hands the nested
 * object to the Moshi adapter for ApiAuth.Data. fromJson keeps the value in a nullable local while
 * scanning keys and checks that it is present only after the object is closed.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiAuth>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<ApiAuth.Data> =
        moshi.adapter(ApiAuth.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApiAuth {
        var data: ApiAuth.Data? = null
        reader.beginObject()
        // selectName returns the index of the name in options (0 for data) or -1 for any other
        // name, and that name and its value are skipped.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A missing data key throws missingProperty here, while an explicit JSON null has already
        // thrown unexpectedNull while the object was read.
        return ApiAuth(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    /**
     * A null ApiAuth throws instead of writing JSON null, so callers that need null output must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ApiAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAuth)"
}
