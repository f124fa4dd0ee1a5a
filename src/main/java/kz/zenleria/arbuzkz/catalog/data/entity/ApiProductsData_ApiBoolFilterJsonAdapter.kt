/*
 * Turns one boolean-type filter object from a product page into ApiBoolFilter and back. fromJson
 * reads the keys in any order, one branch per known key, and requires all four once the object is
 * closed. A present null fails during the loop; an absent key fails after it. toJson writes the
 * same four keys in a fixed order, using one String adapter for both name and slug.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ApiBoolFilter. All four keys are required and non-null; the "type" key that
 * picked this subtype is skipped like any unknown key.
 */
class ApiProductsData_ApiBoolFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiProductsData.ApiBoolFilter>() {

    /**
     * Positions 0 to 3 drive the branches of fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "slug", "selected", "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boolean::class.java and Int::class.java resolve to Moshi's adapters for the primitive
     * boolean and int.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "selected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData.ApiBoolFilter)"

    override fun fromJson(reader: JsonReader): ApiProductsData.ApiBoolFilter {
        var name: String? = null
        var slug: String? = null
        var selected: Boolean? = null
        var count: Int? = null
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
                2 -> selected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selected", "selected", reader)
                // count must be a JSON number that fits an Int. The int adapter rejects a fraction
                // such as 2.5 or a value outside the Int range with a JsonDataException.
                3 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
            }
        }
        reader.endObject()
        // Example: {"name":"Sale","slug":"sale","selected":false} has no count, so the loop ends
        // normally and the count check throws a missing-property error.
        return ApiProductsData.ApiBoolFilter(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    /**
     * A null value is rejected. The filter itself is written as a plain object of its four fields.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiBoolFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
