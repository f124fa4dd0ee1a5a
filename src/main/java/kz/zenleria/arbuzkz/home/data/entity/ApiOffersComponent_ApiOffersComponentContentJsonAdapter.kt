/*
 * Reads and writes ApiOffersComponentContent, whose JSON object holds one required key, items. The
 * constructor builds a list adapter for ApiOffersContentItem elements from the given Moshi
 * instance, so each array element is decoded by whatever adapter Moshi resolves for that item
 * type. fromJson collects the list into a local and builds the class only after the object closes.
 * toJson writes the list back under the same key.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiOffersComponent_ApiOffersComponentContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiOffersComponent.ApiOffersComponentContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The type is a parameterized List<ApiOffersContentItem>. From it, Moshi supplies a collection
     * adapter that reads and writes each element in order.
     */
    private val listOfApiOffersContentItemAdapter: JsonAdapter<List<ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem::class.java
            ),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): ApiOffersComponent.ApiOffersComponentContent {
        var items: List<ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than items give -1 and are skipped together with their values. A repeated
            // items key keeps the last array.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for items throws. An empty array is accepted and becomes an
                // empty list.
                0 -> {
                    items =
                        listOfApiOffersContentItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // An object without items, such as {}, throws a missing-property error, so every parsed
        // content has a non-null list.
        return ApiOffersComponent.ApiOffersComponentContent(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value throws here. Nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiOffersComponent.ApiOffersComponentContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfApiOffersContentItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiOffersComponent.ApiOffersComponentContent)"
    }
}
