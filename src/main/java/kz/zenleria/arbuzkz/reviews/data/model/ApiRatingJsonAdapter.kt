/*
 * Converts ApiRating to and from a JSON object with the keys "value" and "reviews", both handled
 * as nullable strings by one shared string adapter obtained from Moshi. fromJson makes one pass
 * over the object's names, matching each against a prepared options list; toJson always writes
 * both keys, writing null where a field is null.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiRatingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiRating>() {
    /**
     * Order matters: selectName returns the index in this list, so "value" is 0 and "reviews" is
     * 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "reviews")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApiRating").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiRating {
        // Keys absent from the JSON leave these null; if a key repeats, the last value read wins.
        var value: String? = null
        var reviews: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> reviews = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value must both be consumed so the reader lands on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRating(
            value = value,
            reviews = reviews,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiRating?): Unit {
        // Top-level null is rejected here; writing null needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("reviews")
        nullableStringAdapter.toJson(writer, value_.reviews)
        writer.endObject()
    }
}
