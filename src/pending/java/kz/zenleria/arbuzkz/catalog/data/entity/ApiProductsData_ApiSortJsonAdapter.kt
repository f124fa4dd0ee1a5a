package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.EmptyAnnotations
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Types

internal class ApiProductsData_ApiSortJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsData.ApiSort>() {
    /**
     * Index order matters: selectName returns 0 for "name", 1 for "slug", 2 for "selected", 3 for
     * "values", matching the when branches below.
     */
    private val options: JsonOptions = JsonOptions.of("name", "slug", "selected", "values")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Annotations.noAnnotations, "name")

    /**
     * The primitive int type means a JSON null for "selected" is rejected, not mapped to a null
     * Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, Annotations.noAnnotations, "selected")

    private val listOfValueAdapter: JsonAdapter<List<ApiProductsData.ApiSort.Value>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiProductsData.ApiSort.Value::class.java),
            Annotations.noAnnotations,
            "values")

    public override fun toString(): String = "GeneratedJsonAdapter(ApiProductsData.ApiSort)"

    /**
     * All four fields are required and non-null; a missing key fails after the object ends, an
     * explicit null fails immediately.
     */
    public override fun fromJson(reader: JsonReader): ApiProductsData.ApiSort {
        var name: String? = null
        var slug: String? = null
        var selected: Int? = null
        var values: List<ApiProductsData.ApiSort.Value>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                            EmptyAnnotations.unexpectedNull("name",
                                    "name", reader)
                }
                1 -> {
                    slug = stringAdapter.fromJson(reader) ?: throw
                            EmptyAnnotations.unexpectedNull("slug",
                                    "slug", reader)
                }
                2 -> {
                    selected = intAdapter.fromJson(reader) ?: throw
                            EmptyAnnotations.unexpectedNull("selected",
                            "selected", reader)
                }
                3 -> {
                    values = listOfValueAdapter.fromJson(reader) ?: throw
                            EmptyAnnotations.unexpectedNull("values",
                            "values", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before building the result so the reader is left past this object
        // even when a required field then turns out missing.
        reader.endObject()
        return ApiProductsData.ApiSort(
                name = name ?: throw EmptyAnnotations.missingProperty("name",
                "name", reader),
                slug = slug ?: throw EmptyAnnotations.missingProperty("slug", "slug", reader),
                selected = selected ?: throw EmptyAnnotations.missingProperty("selected",
                "selected", reader),
                values = values ?: throw EmptyAnnotations.missingProperty("values",
                        "values", reader)
        )
    }

    /**
     * Writes every field, including the whole values list, in a fixed order.
     */
    public override fun toJson(writer: JsonWriter, value_: ApiProductsData.ApiSort?) {
        if (value_ == null) {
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
