/*
 * Converts ApiMegaBannerComponentData to and from JSON. Five string keys (header, title,
 * description, image, action) are optional, and "product" is a required ApiProduct handled by its
 * own Moshi adapter. The five strings share one nullable String adapter, so a JSON null and a
 * missing key both leave the property null without error. Only "product" is checked: once for an
 * explicit null while reading, and once for absence after the object closes. toJson writes all six
 * keys in the order of the options.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kz.zenleria.arbuzkz.product.data.ApiProduct

public class ApiMegaBannerComponent_ApiMegaBannerComponentDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerComponentData>() {
    /**
     * Indexes 0 to 5 of these names select the when branches in fromJson, so both must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "title", "description",
            "image", "action", "product")

    /**
     * Typed String?, so a JSON null decodes to null and does not throw, unlike the product
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "header")

    private val apiProductAdapter: JsonAdapter<ApiProduct> =
            moshi.adapter<ApiProduct>(ApiProduct::class.java, emptySet(), "product")

    /**
     * 71 = 22 for the fixed text plus 49 for "ApiMegaBannerComponent.ApiMegaBannerComponentData".
     */
    public override fun toString(): String = buildString(71) {
            append("GeneratedJsonAdapter").append('(').append("ApiMegaBannerComponent.ApiMegaBannerComponentData").append(')') }

    public override fun fromJson(reader: JsonReader):
            ApiMegaBannerComponent.ApiMegaBannerComponentData {
        var header: String? = null
        var title: String? = null
        var description: String? = null
        var image: String? = null
        var action: String? = null
        var product: ApiProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: {"header": null} and a JSON object with no "header" key
                // give the same result.
                0 -> header = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> action = nullableStringAdapter.fromJson(reader)
                // Example: {"title":"X","product":null} fails here even though title is valid,
                // because product must not be null.
                5 -> product = apiProductAdapter.fromJson(reader) ?: throw unexpectedNull("product",
                        "product", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only product can fail at this point; the five strings are passed through exactly as
        // read, null included.
        return ApiMegaBannerComponent.ApiMegaBannerComponentData(
            header = header,
            title = title,
            description = description,
            image = image,
            action = action,
            product = product ?: throw missingProperty("product", "product", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter,
            value_: ApiMegaBannerComponent.ApiMegaBannerComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null strings are written through the nullable adapter, so whether their keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("product")
        // product is never null here, because the data class was built with a non-null value from
        // fromJson or by its caller.
        apiProductAdapter.toJson(writer, value_.product)
        writer.endObject()
    }
}
