/*
 * Converts a layout object that holds a single required "type" string to ApiProductsLayout and
 * back. This is the layout type that the list data adapter requests from Moshi for its layout
 * field.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ComposerUpdate
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiProductListComponent_ApiProductListComponentData_ApiProductsLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout>() {
    /**
     * Only "type" is recognised, at index 0, and every other key in the object is skipped.
     */
    private val options = JsonReader.Options.of("type")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout {
        reader.beginObject()
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null type throws at once, and a missing one throws when the object is built
                // below. So {"type":null} and {} both fail, while {"type":"grid","x":1} gives type
                // "grid".
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
            }
        }
        reader.endObject()
        return ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout?,
    ) {
        // A null value is refused here; otherwise the output is always an object with just the
        // "type" key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.sizedString(
        91,
        "GeneratedJsonAdapter(ApiProductListComponent.ApiProductListComponentData.ApiProductsLayout)",
        "toString(...)"
    )
}
