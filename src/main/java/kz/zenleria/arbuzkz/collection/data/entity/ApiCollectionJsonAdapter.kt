/*
 * Reads and writes ApiCollection as a JSON object with the keys id, title, description and
 * products. Decoding walks the object once, matching each key by index against a fixed options
 * table and storing its value in a nullable local, so keys may come in any order. The object is
 * built only after the closing brace, once every field is known to be present. The three string
 * fields share one String adapter, and products goes through the adapter Moshi resolves for
 * ApiProductsData.
 */
package kz.zenleria.arbuzkz.collection.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import com.squareup.moshi.internal.Util

class ApiCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCollection>() {

    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "description", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val apiProductsDataAdapter: JsonAdapter<ApiProductsData> =
        moshi.adapter(ApiProductsData::class.java, emptySet(), "products")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiCollection").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiCollection = reader.let { reader ->
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var products: ApiProductsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once, while a key that never
                // appears fails only after the loop ends.
                0 -> id = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("description", "description", reader)
                3 -> products = apiProductsDataAdapter.fromJson(reader) ?:
                    throw unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected: a later value overwrites an earlier one before this
        // point.
        return ApiCollection (
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            description = description ?: throw missingProperty("description",
                "description", reader),
            products = products ?: throw missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiCollection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("products")
        apiProductsDataAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
