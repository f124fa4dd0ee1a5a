/*
 * Reads and writes ApiShelfResponse by hand. fromJson walks the object, filling items and
 * endButton through nested adapters and skipping any other key. toJson writes both keys, nulls
 * included.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes ApiShelfResponse. Both keys may be null or absent; an absent endButton is
 * null, its default.
 */
class ApiShelfResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiShelfResponse>() {

    /**
     * Index 0 is items and index 1 is endButton; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "endButton")

    /**
     * Types.newParameterizedType describes List<ApiShelfItem>, so Moshi chooses an adapter that
     * also knows the element type.
     */
    private val nullableListOfApiShelfItemAdapter: JsonAdapter<List<ApiShelfItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiShelfItem::class.java), emptySet(), "items"
    )

    private val nullableApiComponentHeaderButtonAdapter: JsonAdapter<ApiComponentHeaderButton?> =
        moshi.adapter(ApiComponentHeaderButton::class.java, emptySet(), "endButton")

    override fun toString(): String = "GeneratedJsonAdapter(ApiShelfResponse)"

    override fun fromJson(reader: JsonReader): ApiShelfResponse {
        var items: List<ApiShelfItem>? = null
        var endButton: ApiComponentHeaderButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 case comes first, but the order of the cases does not matter because they are
            // distinct constants.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> items = nullableListOfApiShelfItemAdapter.fromJson(reader)
                1 -> endButton = nullableApiComponentHeaderButtonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that were never read leave their variable null. An empty JSON object gives both
        // fields null.
        return ApiShelfResponse(items = items, endButton = endButton)
    }

    override fun toJson(writer: JsonWriter, value_: ApiShelfResponse?) {
        // Same contract as the other adapters: writing null directly throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfApiShelfItemAdapter.toJson(writer, value_.items)
        writer.name("endButton")
        nullableApiComponentHeaderButtonAdapter.toJson(writer, value_.endButton)
        writer.endObject()
    }
}
