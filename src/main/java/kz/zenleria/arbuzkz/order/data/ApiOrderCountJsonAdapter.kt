/*
 * Converts ApiOrderCount to and from a JSON object holding one required integer key, count, using
 * a single Int adapter taken from the Moshi instance.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiOrderCountJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOrderCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, Annotations.NONE,
            "count")

    override fun toString(): String = "GeneratedJsonAdapter(ApiOrderCount)"

    override fun fromJson(reader: JsonReader): ApiOrderCount {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"count": 3, "extra": true}, index 0 reads 3 and the -1 branch skips the unknown
            // key extra; a repeated count key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> count = intAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("count", "count", reader)
            }
        }
        reader.endObject()
        // count stays null when the key never appeared, so {} fails here with a missing-property
        // error instead of defaulting to zero.
        return ApiOrderCount(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrderCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
