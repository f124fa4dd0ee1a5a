/*
 * Reads and writes ApiDeliveryCategory as a JSON object, pairing each property with a Moshi
 * adapter of matching type. fromJson scans the object once, storing known names by their options
 * index and skipping the others. It then requires id, name and price and leaves threshold
 * optional. toJson writes all four names in fixed order. A missing or null id, name or price makes
 * fromJson throw.
 */
package kz.zenleria.arbuzkz.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiDeliveryCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDeliveryCategory>() {
    /**
     * Order here sets indices 0 to 3 in the when branches of fromJson; reordering one without the
     * other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "threshold")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * Primitive double adapter for the required price.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(),
        "price"
    )

    /**
     * Boxed Double adapter for threshold, which must accept a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "threshold"
    )

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ApiDeliveryCategory)") }

    override fun fromJson(reader: JsonReader): ApiDeliveryCategory {
        var id: String? = null
        var name: String? = null
        var price: Double? = null
        var threshold: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull(
                            "id", "id", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                2 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw unexpectedNull(
                            "price", "price", reader
                        )
                    }
                }
                // No null check here: an explicit null and an absent key both leave threshold
                // null, e.g. {"id":"a","name":"b","price":500} yields threshold = null.
                3 -> threshold = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required properties are checked; threshold has no missing-property error.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (price == null) {
            throw missingProperty("price", "price", reader)
        }
        return ApiDeliveryCategory(
            id = id,
            name = name,
            price = price,
            threshold = threshold
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiDeliveryCategory?) {
        // Null input is refused; wrap with nullSafe to write a nullable ApiDeliveryCategory.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("threshold")
        // A null threshold goes to the nullable adapter instead of failing like the other fields
        // would.
        nullableDoubleAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }
}
