/*
 * Converts between JSON and ApiData, the numeric figures of one order or shipment entry. Reading
 * collects each recognized key into a nullable local. A non-null double adapter parses quantity,
 * price and cost, and nullable adapters parse the reorder quantity and the pieces flag. After the
 * object closes, the three required values are checked before the constructor runs. Writing emits
 * all five keys in a fixed order.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON-адаптер для [ApiProductMeta.ApiData].
 */
class ApiProductMeta_ApiDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductMeta.ApiData>() {

    /**
     * selectName returns the index of the matching name in this list, so this order fixes the case
     * numbers in fromJson: 0 for quantity through 4 for usePieces, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quantity",
        "price",
        "cost",
        "quantityToReorder",
        "usePieces"
    )
    /**
     * Shared by quantity, price and cost; a JSON null it returns is turned into an exception at
     * each call site.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "quantity"
        )
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "quantityToReorder"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "usePieces"
        )

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ApiProductMeta.ApiData)") }

    override fun fromJson(reader: JsonReader): ApiProductMeta.ApiData {
        var quantity: Double? = null
        var price: Double? = null
        var cost: Double? = null
        var quantityToReorder: Double? = null
        var usePieces: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )
                1 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> cost = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                // Both null and absence leave these two null; ApiData.map later puts quantity and
                // false in their place.
                3 -> quantityToReorder = nullableDoubleAdapter.fromJson(reader)
                4 -> usePieces = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked only after the whole object is read. An object without price
        // fails here with a missing-property error. An explicit null for price already failed
        // inside the loop with an unexpected-null error.
        return ApiProductMeta.ApiData(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            quantityToReorder = quantityToReorder,
            usePieces = usePieces,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductMeta.ApiData?) {
        // Null values are refused; callers must use nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("cost")
        doubleAdapter.toJson(writer, value_.cost)
        writer.name("quantityToReorder")
        nullableDoubleAdapter.toJson(writer, value_.quantityToReorder)
        writer.name("usePieces")
        nullableBooleanAdapter.toJson(writer, value_.usePieces)
        writer.endObject()
    }
}
