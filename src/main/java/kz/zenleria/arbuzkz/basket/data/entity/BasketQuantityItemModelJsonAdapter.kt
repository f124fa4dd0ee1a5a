/*
 * Reads and writes BasketQuantityItemModel as a JSON object with an id, a quantity and an optional
 * message. Unlike the item adapters in this package, fromJson accepts absent fields and fills in
 * defaults for them. It still rejects an explicit null for id or quantity. Each toJson call writes
 * the three names in the same order.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BasketQuantityItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BasketQuantityItemModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "quantity", "message")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, Annotations.EMPTY, "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, Annotations.EMPTY, "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, Annotations.EMPTY, "message")

    override fun toString(): String = "GeneratedJsonAdapter(BasketQuantityItemModel)"

    override fun fromJson(reader: JsonReader): BasketQuantityItemModel {
        var id: Long? = null
        var quantity: Double? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }   // unknown name: skip it
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> quantity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // Both an absent message and a JSON null message leave it null.
                2 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These fallbacks repeat the constructor defaults instead of relying on them, so changing
        // a default in BasketQuantityItemModel needs the same change here. For {"quantity":2.5}
        // the result is id Long.MIN_VALUE, quantity 2.5 and message null.
        return BasketQuantityItemModel(
            id = id ?: Long.MIN_VALUE,
            quantity = quantity ?: 0.0,
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketQuantityItemModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("quantity"); doubleAdapter.toJson(writer, value_.quantity)
        writer.name("message"); nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
