/*
 * Converts ApiMisoRecommendationRequest to and from a JSON object with the single key
 * "exclude_product_ids", which holds a list of strings. Reading matches that key by index through
 * the Options table and skips every other key and its value. It fails when the key is missing or
 * its value is null. Writing always emits the key and the list through the same list adapter.
 */
package kz.zenleria.arbuzkz.recommendation.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ApiMisoRecommendationRequest; productIds is the required key
 * "exclude_product_ids".
 */
class ApiMisoRecommendationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMisoRecommendationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("exclude_product_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productIds"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiMisoRecommendationRequest)"

    override fun fromJson(reader: JsonReader): ApiMisoRecommendationRequest {
        var productIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the one known key and -1 for any other; a repeated key
            // overwrites the earlier list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productIds = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productIds", "exclude_product_ids", reader)
            }
        }
        reader.endObject()
        return ApiMisoRecommendationRequest(
            productIds = productIds
                ?: throw Util.missingProperty("productIds", "exclude_product_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMisoRecommendationRequest?) {
        // A null request is rejected here; nullable values need the adapter wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exclude_product_ids")
        listOfStringAdapter.toJson(writer, value_.productIds)
        writer.endObject()
    }
}
