/*
 * Converts ApiProductsRequest to and from a JSON object that holds one "products" array of
 * strings. fromJson scans the keys, decodes that value through a nested List<String> adapter and
 * builds the request only after the object closes. toJson writes the same key back through the
 * same adapter.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class ApiProductsRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ApiProductsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "products")

    /**
     * Capacity 40 fits the label exactly: 21 characters of "GeneratedJsonAdapter(", 18 of the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiProductsRequest").append(')') }

    override fun fromJson(reader: JsonReader): ApiProductsRequest {
        var products: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("products",
                        "products", reader)

                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for "products" fails earlier as an unexpected null, while an absent key
        // fails here as a missing property; a repeated key keeps its last value.
        return ApiProductsRequest(
            products = products ?: throw missingProperty("products", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("products")
        listOfStringAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
