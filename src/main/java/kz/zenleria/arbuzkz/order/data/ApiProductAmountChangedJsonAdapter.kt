/*
 * Reads and writes ApiProductAmountChanged as a JSON object with the required keys product,
 * isOverpayment and costDifference. The nested product goes through an ApiProduct adapter taken
 * from the same Moshi instance. fromJson collects each key into a nullable local, fails on an
 * explicit null or a missing key, and ignores unknown keys. toJson writes the three keys in a
 * fixed order.
 */
package kz.zenleria.arbuzkz.order.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import kz.zenleria.arbuzkz.product.data.ApiProduct

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class ApiProductAmountChangedJsonAdapter : JsonAdapter<ApiProductAmountChanged>
{
    /**
     * The order of this key table gives the indices matched in fromJson: 0 is product, 1 is
     * isOverpayment and 2 is costDifference.
     */
    private val options: JsonReader.Options
    private val apiProductAdapter: JsonAdapter<ApiProduct>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>

    constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("product", "isOverpayment", "costDifference")
        apiProductAdapter = moshi.adapter(ApiProduct::class.java, emptySet(), "product")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isOverpayment")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "costDifference")
    }

    /**
     * A null top-level value is rejected, so emitting JSON null needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiProductAmountChanged?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
        }

        writer.beginObject()
        writer.name("product")
        apiProductAdapter.toJson(writer, value_.product)
        writer.name("isOverpayment")
        booleanAdapter.toJson(writer, value_.isOverpayment)
        writer.name("costDifference")
        stringAdapter.toJson(writer, value_.costDifference)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ApiProductAmountChanged {
        var productValue: ApiProduct? = null
        // The type is Boolean? rather than Boolean so that null can mean the key was not seen.
        var isOverpaymentValue: Boolean? = null
        var costDifferenceValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Any exception from the nested product parse propagates out of this call,
                    // because nothing here catches it.
                    productValue = apiProductAdapter.fromJson(reader)
                    if (productValue == null) throw unexpectedNull("product", "product", reader)
                }
                1 -> {
                    // A temporary lets the null check run on the adapter's result before that
                    // result is stored.
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw unexpectedNull("isOverpayment", "isOverpayment", reader)
                    } else {
                        isOverpaymentValue = value
                    }
                }
                2 -> {
                    costDifferenceValue = stringAdapter.fromJson(reader)
                    if (costDifferenceValue == null) throw unexpectedNull("costDifference", "costDifference", reader)
                }
            }
        }
        reader.endObject()

        // These checks run in field order, so an object missing both product and costDifference
        // reports product.
        if (productValue == null) {
            throw missingProperty("product", "product", reader)
        }
        if (isOverpaymentValue == null) {
            throw missingProperty("isOverpayment", "isOverpayment", reader)
        }
        if (costDifferenceValue == null) {
            throw missingProperty("costDifference", "costDifference", reader)
        }

        return ApiProductAmountChanged(
                product = productValue,
                isOverpayment = isOverpaymentValue,
                costDifference = costDifferenceValue
        )
    }

    /**
     * The capacity 45 is the exact output length: 20 + 1 + 23 for ApiProductAmountChanged + 1.
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("ApiProductAmountChanged").append(')')
    }
}
