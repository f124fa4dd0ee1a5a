/*
 * Reads and writes ApiProfilePost as a JSON object with one "data" key, handing the nested object
 * to a Data adapter from Moshi. fromJson walks every key, keeps the last "data" value it sees and
 * skips the others, then builds the result once the object is closed.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProfilePostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProfilePost>() {
    private val options = JsonReader.Options.of("data")

    private val dataAdapter = moshi.adapter<ApiProfilePost.Data>(ApiProfilePost.Data::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApiProfilePost {
        var data: ApiProfilePost.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "data", its index in options, and -1 for any other name; a
            // JSON null under "data" throws at once.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "data" key, such as {}, throws here.
        return ApiProfilePost(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiProfilePost?) {
        // Null values are refused; callers that need them wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ApiProfilePost").append(')')
        }
}
