/*
 * Reads and writes the JSON form of ApiProductsData.ApiSort with Moshi. fromJson walks the
 * object's keys, matches each one against a fixed option list and decodes its value through one of
 * three delegate adapters. It builds the object only after all keys are read. A JSON null for a
 * known key, or a key that never appears, throws, and unknown keys are skipped. toJson writes the
 * four fields in a fixed order through the same delegates.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiProductsData_ApiSortJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsData.ApiSort>() {
    /**
     * The indices 0 to 3 here are the branch numbers in fromJson, so reordering these names means
     * reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "selected", "values")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Decoded as a primitive int, so a JSON value that is not a number fails inside this delegate.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "selected")

    /**
     * The list type is built at runtime so Moshi can look up whatever adapter handles Value
     * elements.
     */
    private val listOfValueAdapter: JsonAdapter<List<ApiProductsData.ApiSort.Value>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiProductsData.ApiSort.Value::class.java),
            emptySet(),
            "values")

    public override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData.ApiSort)"

    public override fun fromJson(reader: JsonReader): ApiProductsData.ApiSort {
        // Each local starts as null so an absent key can be detected at construction; if a key
        // repeats, the last occurrence wins.
        var name: String? = null
        var slug: String? = null
        var selected: Int? = null
        var values: List<ApiProductsData.ApiSort.Value>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name",
                                    "name", reader)
                }
                1 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("slug",
                                    "slug", reader)
                }
                2 -> {
                    selected = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selected",
                            "selected", reader)
                }
                3 -> {
                    values = listOfValueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("values",
                            "values", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a scalar, array or whole nested object, leaving the
                    // reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in order, so only the first absent one among name, slug, selected and
        // values is reported.
        return ApiProductsData.ApiSort(
                name = name ?: throw Util.missingProperty("name",
                "name", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                selected = selected ?: throw Util.missingProperty("selected",
                "selected", reader),
                values = values ?: throw Util.missingProperty("values",
                        "values", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiSort?) {
        if (value_ == null) {
            // This adapter does not write JSON null itself; callers that need it must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("selected")
        intAdapter.toJson(writer, value_.selected)
        writer.name("values")
        listOfValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
