/*
 * Reads and writes ApiAuth with Moshi, handing the nested "data" object to an ApiAuth.Data adapter
 * taken from the given Moshi instance. Reading keeps only the "data" key, skips any other key, and
 * throws if data is absent or null. Writing requires a non-null value.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApiAuthJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<ApiAuth.Data> =
        moshi.adapter(ApiAuth.Data::class.java, emptySet(), "data")

    /**
     * The capacity 29 equals the length of the built name (21 + 7 + 1), so the buffer does not
     * need to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("ApiAuth")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiAuth {
        var data_: ApiAuth.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name, which is
            // then skipped along with its value.
            when (reader.selectName(options)) {
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated "data" key overwrites the earlier value, so only a missing key reaches
        // missingProperty.
        return ApiAuth(
            data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
