package kz.melvono.core.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Built with the type arguments of ApiData; exactly one is accepted, naming T.
 */
class ApiDataJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiData<T?>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<T?>

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }

        val dataType: Type = types[0]
        // The adapter is resolved once here, so every call reuses it for the element type passed
        // in.
        this.dataAdapter = moshi.adapter(dataType, emptySet(), "data")
    }

    override fun fromJson(reader: JsonReader): ApiData<T?> {
        var dataValue: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "data" throws here, even though the adapter is typed T?.
                    dataValue = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Keys other than "data" are read and discarded, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body with no "data" key throws, so ApiData never holds null from parsing.
        return ApiData(
            dataValue
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiData<T?>?) {
        // Null is not written as JSON null; callers must wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiData)"
    }
}
