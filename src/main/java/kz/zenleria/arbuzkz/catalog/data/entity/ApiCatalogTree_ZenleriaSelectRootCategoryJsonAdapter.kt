/*
 * Converts the catalog tree's root category entry between JSON and its Kotlin class using Moshi's
 * streaming reader and writer. fromJson walks the object's keys once, matches each against options
 * by index and collects values in local variables. It builds the object only after endObject, so
 * an absent key can be told apart from one that is present with a null value. toJson writes all
 * five keys in a fixed order, whatever order they were read in. Both methods share the String
 * adapters that are resolved once, when this adapter is built.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ZenleriaSelectRootCategory. Only id is required; the other keys may be null or
 * absent, which gives null, their default.
 */
class ApiCatalogTree_ZenleriaSelectRootCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCatalogTree.ZenleriaSelectRootCategory>() {

    /**
     * Each name's position in this list is its branch number in fromJson's when, so the two must
     * stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "parentId", "name", "subTitle", "iconRectPng")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Moshi's String adapter reads a JSON null as null, so this adapter lets nulls through. The id
     * branch turns a null into an error itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parentId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCatalogTree.ZenleriaSelectRootCategory)"

    override fun fromJson(reader: JsonReader): ApiCatalogTree.ZenleriaSelectRootCategory {
        var id: String? = null
        var parentId: String? = null
        var name: String? = null
        var subTitle: String? = null
        var iconRectPng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options and its name is still unread, so both the name
            // and the value are skipped. For {"id":"7","x":1} the x pair is dropped and the result
            // has id 7 and four nulls. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> parentId = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> subTitle = nullableStringAdapter.fromJson(reader)
                4 -> iconRectPng = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiCatalogTree.ZenleriaSelectRootCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            parentId = parentId,
            name = name,
            subTitle = subTitle,
            iconRectPng = iconRectPng
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCatalogTree.ZenleriaSelectRootCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("iconRectPng")
        nullableStringAdapter.toJson(writer, value_.iconRectPng)
        writer.endObject()
    }
}
