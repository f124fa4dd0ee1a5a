/*
 * Maps a discount section's JSON object to ApiDiscountCategoryProducts and back. The nested
 * catalog tree and product page are handed to the adapters Moshi resolves for those types. The
 * three adapters are looked up once, when this adapter is constructed; a type Moshi cannot handle
 * makes that construction fail, not the first parse. fromJson reads keys in any order into
 * nullable locals and checks for absent ones only after endObject. toJson always emits id, name,
 * catalogs and products in that order.
 */
package kz.zenleria.arbuzkz.catalog.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ApiDiscountCategoryProducts; all four keys are required and non-null.
 */
class ApiDiscountCategoryProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDiscountCategoryProducts>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "catalogs", "products")

    /**
     * Serves both id and name. The third argument only names a field for Moshi's lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val apiCatalogTreeAdapter: JsonAdapter<ApiCatalogTree> =
        moshi.adapter(ApiCatalogTree::class.java, emptySet(), "catalogs")

    private val apiProductsDataAdapter: JsonAdapter<ApiProductsData> =
        moshi.adapter(ApiProductsData::class.java, emptySet(), "products")

    override fun toString(): String = "GeneratedJsonAdapter(ApiDiscountCategoryProducts)"

    override fun fromJson(reader: JsonReader): ApiDiscountCategoryProducts {
        var id: String? = null
        var name: String? = null
        var catalogs: ApiCatalogTree? = null
        var products: ApiProductsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails here at once, and the error carries
                // the reader's path. A key that never appears is caught after the loop instead.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> catalogs = apiCatalogTreeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("catalogs", "catalogs", reader)
                3 -> products = apiProductsDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object missing both name and products fails on
        // name. Example: {"id":"1","name":"A","catalogs":{}} parses its keys but throws on
        // products.
        return ApiDiscountCategoryProducts(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            catalogs = catalogs ?: throw Util.missingProperty("catalogs", "catalogs", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    /**
     * A null value is rejected outright. Only the nullSafe wrapper named in the message can write
     * a JSON null for this type.
     */
    override fun toJson(writer: JsonWriter, value_: ApiDiscountCategoryProducts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("catalogs")
        apiCatalogTreeAdapter.toJson(writer, value_.catalogs)
        writer.name("products")
        apiProductsDataAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
