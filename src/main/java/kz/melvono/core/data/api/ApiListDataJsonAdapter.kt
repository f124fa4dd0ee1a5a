package kz.melvono.core.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes one type argument, the list element type T.
 */
class ApiListDataJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiListData<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<T>>

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }

        val dataType: Type = types[0]
        // The element type is wrapped as List<T>, so { "data": [1, 2] } with T = Int gives
        // listOf(1, 2).
        this.dataAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java, dataType
            ), emptySet(), "data"
        )
    }

    override fun fromJson(reader: JsonReader): ApiListData<T> {
        var dataValue: List<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "data": null throws; an empty array is accepted and gives an empty list.
                    dataValue = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their values so the loop stays aligned on
                    // names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing "data" throws instead of defaulting to an empty list.
        return ApiListData(
            dataValue
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiListData<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiListData)"
    }
}
