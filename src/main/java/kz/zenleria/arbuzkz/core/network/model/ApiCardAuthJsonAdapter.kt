package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.JsonOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiCardAuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCardAuth>() {
    private val options: JsonOptions = JsonOptions.of("data")

    private val apiCardAuthDataAdapter: JsonAdapter<ApiCardAuth.ApiCardAuthData> =
        moshi.adapter<ApiCardAuth.ApiCardAuthData>(
                ApiCardAuth.ApiCardAuthData::class.java,
                emptySet(),
                "data",
            )

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(ApiCardAuth)")
    }

    public override fun fromJson(reader: JsonReader): ApiCardAuth {
        var data_: ApiCardAuth.ApiCardAuthData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields never break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null data is rejected here, separately from an absent one
                    // after the loop.
                    data_ =
                        apiCardAuthDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // Reaching here with data_ still null means the key never appeared, reported as a missing
        // property.
        return ApiCardAuth(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiCardAuth?) {
        // This adapter is not null-safe itself; callers needing nulls must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        apiCardAuthDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
