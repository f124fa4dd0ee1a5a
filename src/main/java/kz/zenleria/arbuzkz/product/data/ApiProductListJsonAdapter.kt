/*
 * Reads and writes the JSON object that wraps a product list. fromJson walks the object's keys and
 * passes the value under "data" to a List<ApiProduct> adapter taken from Moshi. It skips every
 * other key. toJson writes that single key back. A missing or null "data" ends reading with an
 * exception instead of giving an empty list.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON-адаптер для [ApiProductList].
 */
class ApiProductListJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val listOfApiProductAdapter: JsonAdapter<List<ApiProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProduct::class.java),
            emptySet(),
            "data"
        )

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ApiProductList)") }

    override fun fromJson(reader: JsonReader): ApiProductList {
        var data: List<ApiProduct>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, so the missing-property check after the loop
                // fires only when the key never appeared.
                0 -> data = listOfApiProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProductList(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductList?) {
        // Null values are refused outright; to write null, a caller must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfApiProductAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
