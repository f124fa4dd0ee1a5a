/*
 * Maps ApiProductsData.ApiRangeFilter to and from JSON with Moshi, handling its name and slug
 * strings and one nested values object. fromJson reads the keys in any order and hands the values
 * object to the adapter Moshi supplies for ApiRangeValue. It requires all three properties before
 * building the filter. toJson writes name, slug and values back in that order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.internal.Util

class ApiProductsData_ApiRangeFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiRangeFilter>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "slug",
        "values"
    )

    /**
     * Shared by name and slug; for both, a null result is rejected with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * values is a single ApiRangeValue object, not an array, so this delegate reads and writes its
     * whole nested JSON object.
     */
    private val apiRangeValueAdapter: JsonAdapter<ApiProductsData.ApiRangeFilter.ApiRangeValue> =
        moshi.adapter(
            ApiProductsData.ApiRangeFilter.ApiRangeValue::class.java,
            emptySet(),
            "values"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiProductsData.ApiRangeFilter)"

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiRangeFilter {
        var name: String? = null
        var slug: String? = null
        var values: ApiProductsData.ApiRangeFilter.ApiRangeValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 name, 1 slug, 2 values; any other key is
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> slug = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "slug",
                    "slug",
                    reader
                )

                // A JSON null here throws at once, while an absent values key throws
                // missingProperty only after the object ends.
                2 -> values = apiRangeValueAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "values",
                    "values",
                    reader
                )
            }
        }
        reader.endObject()
        // Example: {"name":"Price","slug":"price","values":{...}} succeeds, but leaving out slug
        // throws missingProperty even though name and values were read.
        return ApiProductsData.ApiRangeFilter(
            name = name ?: throw missingProperty("name", "name", reader),
            slug = slug ?: throw missingProperty("slug", "slug", reader),
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiRangeFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("values")
        apiRangeValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
