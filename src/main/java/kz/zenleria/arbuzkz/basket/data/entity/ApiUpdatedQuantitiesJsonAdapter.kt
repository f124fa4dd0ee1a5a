/*
 * Reads and writes ApiUpdatedQuantities as a JSON object with a nullable message and a required
 * list of ApiUpdatedItem. Moshi resolves the list adapter for the parameterized
 * List<ApiUpdatedItem> type, so each element is decoded by whatever adapter Moshi holds for
 * ApiUpdatedItem.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiUpdatedQuantitiesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUpdatedQuantities>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "list")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Annotations.EMPTY, "message")

    private val listOfApiUpdatedItemAdapter: JsonAdapter<List<ApiUpdatedItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiUpdatedItem::class.java),
            Annotations.EMPTY,
            "list"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiUpdatedQuantities)"

    override fun fromJson(reader: JsonReader): ApiUpdatedQuantities {
        var message: String? = null
        var list: List<ApiUpdatedItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }   // unknown name: skip it
                // The result is stored without a null check, so an absent message and a JSON null
                // message both give a null message.
                0 -> message = nullableStringAdapter.fromJson(reader)
                // An explicit null list is rejected here, but an empty array is accepted and gives
                // an empty list.
                1 -> list = listOfApiUpdatedItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("list", "list", reader)
            }
        }
        reader.endObject()

        // A missing list fails even when message is present, so {"message":"ok"} throws here.
        val dList = list ?: throw Util.missingProperty("list", "list", reader)
        return ApiUpdatedQuantities(message, dList)
    }

    override fun toJson(writer: JsonWriter, value_: ApiUpdatedQuantities?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message"); nullableStringAdapter.toJson(writer, value_.message)
        writer.name("list"); listOfApiUpdatedItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
