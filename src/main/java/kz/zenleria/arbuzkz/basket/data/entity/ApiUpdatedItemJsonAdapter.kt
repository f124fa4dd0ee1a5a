/*
 * Reads and writes an ApiUpdatedItem as a JSON object with three string fields and two numeric
 * quantity fields. fromJson walks the object and collects each field into a nullable local. It
 * then requires all five fields to be present before it builds the item. toJson writes the same
 * five names in a fixed order. The adapters created once in the constructor serve both directions.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiUpdatedItemJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUpdatedItem>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cartId",
            "cartProductId",
            "productId",
            "oldQuantity",
            "newQuantity",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Annotations.EMPTY, "cartId")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, Annotations.EMPTY, "oldQuantity")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUpdatedItem)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value, so
     * {"oldQuantity":1,"oldQuantity":2} ends with 2.0.
     */
    override fun fromJson(reader: JsonReader): ApiUpdatedItem {
        var cartId: String? = null
        var cartProductId: String? = null
        var productId: String? = null
        var oldQuantity: Double? = null
        var newQuantity: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName leaves an unmatched name unread, so the -1 branch must consume both the
            // name and its value before the loop continues.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }   // unknown name: skip it
                // A key that is present with a JSON null fails here, while an absent key fails
                // later in the missingProperty checks.
                0 -> cartId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)
                1 -> cartProductId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartProductId", "cartProductId", reader)
                2 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                3 -> oldQuantity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldQuantity", "oldQuantity", reader)
                4 -> newQuantity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newQuantity", "newQuantity", reader)
            }
        }
        reader.endObject()

        // The checks run in field order, so an empty object {} reports cartId as the missing
        // property first.
        val dCartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader)
        val dCartProductId = cartProductId ?: throw Util.missingProperty("cartProductId", "cartProductId", reader)
        val dProductId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        val dOldQuantity = oldQuantity ?: throw Util.missingProperty("oldQuantity", "oldQuantity", reader)
        val dNewQuantity = newQuantity ?: throw Util.missingProperty("newQuantity", "newQuantity", reader)

        return ApiUpdatedItem(dCartId, dCartProductId, dProductId, dOldQuantity, dNewQuantity)
    }

    override fun toJson(writer: JsonWriter, value_: ApiUpdatedItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cartId"); stringAdapter.toJson(writer, value_.cartId)
        writer.name("cartProductId"); stringAdapter.toJson(writer, value_.cartProductId)
        writer.name("productId"); stringAdapter.toJson(writer, value_.productId)
        writer.name("oldQuantity"); doubleAdapter.toJson(writer, value_.oldQuantity)
        writer.name("newQuantity"); doubleAdapter.toJson(writer, value_.newQuantity)
        writer.endObject()
    }
}
