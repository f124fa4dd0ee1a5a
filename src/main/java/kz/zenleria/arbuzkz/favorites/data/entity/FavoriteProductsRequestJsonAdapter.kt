/*
 * Converts FavoriteProductsRequest to and from a JSON object with one "products" field, handing
 * the map itself to a Moshi adapter for string-to-string maps. Reading walks the object's names,
 * keeps the products value and skips unknown names. It throws if products is null or absent.
 * Writing always emits the products field.
 */
package kz.zenleria.arbuzkz.favorites.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class FavoriteProductsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteProductsRequest>() {

    /**
     * selectName returns index 0 when the current name is "products".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Looked up once per adapter instance; "products" is the field name Moshi uses in its error
     * messages.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "products"
        )

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("FavoriteProductsRequest")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FavoriteProductsRequest {
        reader.beginObject()

        var productsRaw: Map<String, String>? = null
        while (reader.hasNext()) {
            // -1 means an unrecognised name, so that name and its value are skipped and extra
            // fields are ignored; if "products" appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    productsRaw = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> Unit
            }
        }

        reader.endObject()

        // An absent products field throws rather than defaulting to an empty map.
        return FavoriteProductsRequest(
            products = productsRaw
                ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteProductsRequest?) {
        // Null is rejected here, so callers that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("products")
        mapOfStringStringAdapter.toJson(writer, value.products)

        writer.endObject()
    }
}
