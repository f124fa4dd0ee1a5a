package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.Annotations
import unnamed.JsonOptions
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import com.squareup.moshi.JsonWriter

class ApiPost3DSJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiPost3DS>() {
    private val options: JsonOptions = JsonOptions.of("data")

    private val apiPost3DSDataAdapter: JsonAdapter<ApiPost3DS.ApiPost3DSData> = moshi.adapter(
        ApiPost3DS.ApiPost3DSData::class.java,
        Annotations.NONE,
        "data")

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("ApiPost3DS").append(')')
        }

    /**
     * Reads one JSON object; fields may arrive in any order and unknown names are skipped, so
     * extra server fields never break parsing.
     */
    public override fun fromJson(reader: JsonReader): ApiPost3DS {
        var data_: ApiPost3DS.ApiPost3DSData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data fails here, while a missing data key fails after the
                // loop in missingProperty.
                0 -> data_ = apiPost3DSDataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-property check so the reader reports the path
        // after the whole object.
        reader.endObject()
        return ApiPost3DS(
            data = data_ ?: throw JsonUtil.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Always writes the data key, delegating its nullability rules to the nested adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: ApiPost3DS?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        apiPost3DSDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
