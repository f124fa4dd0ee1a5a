/*
 * Turns one checkbox-type filter from a product page into ApiCheckFilter and back. The nested
 * values list is handed to Moshi's list adapter, which decodes every element with the
 * ApiCheckValue adapter. fromJson collects name, slug and values in locals and demands all three
 * once the object ends. toJson writes them in that fixed order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ApiCheckFilter. name, slug and values are required and non-null; the "type"
 * key that picked this subtype is skipped like any unknown key.
 */
class ApiProductsData_ApiCheckFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiCheckFilter>() {

    /**
     * A name's position here is its branch number in fromJson, so the list and the when must be
     * changed together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "values")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The parameterized List type makes Moshi decode each element as ApiCheckValue. A malformed
     * element fails the whole filter.
     */
    private val listOfApiCheckValueAdapter: JsonAdapter<List<ApiProductsData.ApiCheckFilter.ApiCheckValue>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiProductsData.ApiCheckFilter.ApiCheckValue::class.java
            ),
            emptySet(),
            "values"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData.ApiCheckFilter)"

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiCheckFilter {
        var name: String? = null
        var slug: String? = null
        var values: List<ApiProductsData.ApiCheckFilter.ApiCheckValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                // An empty array is accepted and gives a filter with no values. Only a null or an
                // absent key fails.
                2 -> values = listOfApiCheckValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("values", "values", reader)
            }
        }
        reader.endObject()
        // Example: {"name":"Brand","slug":"brand"} ends the loop with values still null, so this
        // call throws a missing-property error for values.
        return ApiProductsData.ApiCheckFilter(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    /**
     * A null filter is rejected here; the list adapter then writes every value in its list order.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiCheckFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("values")
        listOfApiCheckValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
