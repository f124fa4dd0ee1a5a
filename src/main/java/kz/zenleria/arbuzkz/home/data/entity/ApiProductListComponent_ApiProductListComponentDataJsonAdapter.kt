/*
 * Converts a product list component's data object between JSON and ApiProductListComponentData.
 * Each of its four fields is handled by a Moshi adapter that is built once in the constructor and
 * reused. fromJson reads the keys in any order into local nullable slots and skips keys it does
 * not know. It builds the object only after the closing brace, so all four fields are required.
 * toJson writes the same four keys in a fixed order: id, header, layout, content.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiProductComponentHeader
import kz.zenleria.arbuzkz.product.data.ApiShelfResponse
import unnamed.ComposerUpdate
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiProductListComponent_ApiProductListComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductListComponent.ApiProductListComponentData>() {
    /**
     * selectName returns the index of a key in this list, so the order must match the when
     * branches below: "id" is 0 and "content" is 3.
     */
    private val options = JsonReader.Options.of("id", "header", "layout", "content")

    /**
     * These adapters are looked up once per instance and reused on every read and write.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    private val apiProductComponentHeaderAdapter =
        moshi.adapter<ApiProductComponentHeader>(ApiProductComponentHeader::class.java, emptySet(), "header")

    private val apiProductsLayoutAdapter = moshi.adapter<ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout>(
        ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout::class.java,
        emptySet(),
        "layout"
    )

    private val apiShelfResponseAdapter = moshi.adapter<ApiShelfResponse>(
        ApiShelfResponse::class.java,
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): ApiProductListComponent.ApiProductListComponentData {
        reader.beginObject()
        var id: String? = null
        var header: ApiProductComponentHeader? = null
        var layout: ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout? = null
        var content: ApiShelfResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails right here through
                // Util.unexpectedNull, while a repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader)
                1 -> header =
                    apiProductComponentHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "header_", "header", reader)
                2 -> layout =
                    apiProductsLayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layout", "layout", reader)
                3 -> content =
                    apiShelfResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, which throws Util.missingProperty; for
        // example, an object with id, header and layout but no content fails on content.
        return ApiProductListComponent.ApiProductListComponentData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            layout = layout ?: throw Util.missingProperty(
                "layout",
                "layout",
                reader
            ),
            content = content ?: throw Util.missingProperty(
                "content",
                "content",
                reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiProductListComponent.ApiProductListComponentData?,
    ) {
        // This adapter rejects null itself, so callers that must write null need to wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("header")
        apiProductComponentHeaderAdapter.toJson(writer, value_.header)
        writer.name("layout")
        apiProductsLayoutAdapter.toJson(writer, value_.layout)
        writer.name("content")
        apiShelfResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.sizedString(73, "GeneratedJsonAdapter(ApiProductListComponent.ApiProductListComponentData)", "toString(...)")
}
