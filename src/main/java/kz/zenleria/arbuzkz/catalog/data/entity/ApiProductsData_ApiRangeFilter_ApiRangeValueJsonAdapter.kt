/*
 * Converts the four integer bounds of ApiProductsData.ApiRangeFilter.ApiRangeValue between JSON
 * and the Kotlin object with Moshi. fromJson gathers max, min, from and to in any order and skips
 * unknown keys. It builds the value only when all four were present and non-null. toJson writes
 * the same four names in a fixed order. Each number is stored as read, and fromJson checks no
 * relation between them.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.internal.Util

class ApiProductsData_ApiRangeFilter_ApiRangeValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiRangeFilter.ApiRangeValue>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "max",
        "min",
        "from",
        "to"
    )

    /**
     * A single Int adapter decodes and encodes all four bounds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "max"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiProductsData.ApiRangeFilter.ApiRangeValue)"

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiRangeFilter.ApiRangeValue {
        var max: Int? = null
        var min: Int? = null
        var from: Int? = null
        var to: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 max, 1 min, 2 from, 3 to; -1 means an unknown
            // key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null bound fails here with unexpectedNull rather than being treated as
                // missing.
                0 -> max = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "max",
                    "max",
                    reader
                )

                1 -> min = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "min",
                    "min",
                    reader
                )

                2 -> from = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "from",
                    "from",
                    reader
                )

                3 -> to = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "to",
                    "to",
                    reader
                )
            }
        }
        reader.endObject()
        // Example: {"max":100,"min":0,"from":10,"to":50} gives ApiRangeValue(max=100, min=0,
        // from=10, to=50). Without "to" it throws missingProperty, and a repeated "from" keeps the
        // last value.
        return ApiProductsData.ApiRangeFilter.ApiRangeValue(
            max = max ?: throw missingProperty("max", "max", reader),
            min = min ?: throw missingProperty("min", "min", reader),
            from = from ?: throw missingProperty("from", "from", reader),
            to = to ?: throw missingProperty("to", "to", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiProductsData.ApiRangeFilter.ApiRangeValue?
    ) {
        // Null input is refused; wrap the adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("to")
        intAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
