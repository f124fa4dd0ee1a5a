/*
 * Converts ApiRecommendations to and from a JSON object with two keys: "data", a product list, and
 * "list", a string. fromJson walks the object once and sends each known key to its nested adapter.
 * It skips any other key and builds the result only after both values have been seen. toJson
 * writes the same two keys in a fixed order. The nested adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kz.zenleria.arbuzkz.product.data.ApiProduct

internal class ApiRecommendationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiRecommendations>() {
    /**
     * The branch numbers in fromJson are positions in this list, so "data" is 0 and "list" is 1;
     * reordering these names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "list",
        )

    private val listOfApiProductAdapter: JsonAdapter<List<ApiProduct>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProduct::class.java),
            emptySet(),
            "data",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "list",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiRecommendations)"

    override fun fromJson(reader: JsonReader): ApiRecommendations {
        var data_: List<ApiProduct>? = null
        var list: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"data":[],"data":[p]} keeps
                // [p]. An explicit JSON null throws instead of being treated as absent.
                0 ->
                    data_ =
                        listOfApiProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                1 ->
                    list =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after the whole object has been consumed, so a missing key fails
        // here rather than inside the loop.
        return ApiRecommendations(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiRecommendations?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfApiProductAdapter.toJson(writer, value_.data)
        writer.name("list")
        stringAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
