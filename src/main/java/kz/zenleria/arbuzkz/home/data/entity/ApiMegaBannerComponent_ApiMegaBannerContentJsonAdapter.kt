/*
 * Converts ApiMegaBannerContent to and from a JSON object with six keys. Five of them are nullable
 * strings that share one string adapter, and the sixth, compactProduct, is a required
 * ApiShelfProduct read through a non-null adapter. Decoding does not depend on key order, skips
 * unknown keys, and keeps the last value of a repeated key. toJson writes all six keys in a fixed
 * order. Whether a null string appears in the output depends on the JsonWriter's
 * null-serialization setting.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiShelfProduct
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiMegaBannerComponent_ApiMegaBannerContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerContent>() {

    /**
     * Indexes 0 to 5 from selectName follow this order, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "bannerId", "description", "image", "action", "compactProduct")

    /**
     * One adapter serves title, bannerId, description, image and action, even though it is
     * labelled "title".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title"
        )

    /**
     * This adapter is declared non-null, so a JSON null for compactProduct is turned into an error
     * rather than a value.
     */
    private val apiShelfProductAdapter: JsonAdapter<ApiShelfProduct> =
        moshi.adapter<ApiShelfProduct>(
            ApiShelfProduct::class.java,
            emptySet(),
            "compactProduct"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiMegaBannerComponent.ApiMegaBannerContent)"

    override fun fromJson(reader: JsonReader): ApiMegaBannerComponent.ApiMegaBannerContent {
        reader.beginObject()

        var title: String? = null
        var bannerId: String? = null
        var description: String? = null
        var image: String? = null
        var action: String? = null
        var compactProduct: ApiShelfProduct? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = this.nullableStringAdapter.fromJson(reader)

                1 -> bannerId = this.nullableStringAdapter.fromJson(reader)

                2 -> description = this.nullableStringAdapter.fromJson(reader)
                3 -> image = this.nullableStringAdapter.fromJson(reader)

                4 -> action = this.nullableStringAdapter.fromJson(reader)

                // An explicit "compactProduct": null throws unexpectedNull right away, with the
                // JSON path in the message.
                5 -> compactProduct = apiShelfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "compactProduct",
                    "compactProduct",
                    reader
                )
            }
        }

        reader.endObject()

        return ApiMegaBannerComponent.ApiMegaBannerContent(
            title = title,
            bannerId = bannerId,
            description = description,
            image = image,
            action = action,
            compactProduct = compactProduct ?: throw Util.missingProperty(
                "compactProduct",
                "compactProduct",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMegaBannerComponent.ApiMegaBannerContent?) {
        // Null values are rejected; a nullSafe() wrapper is needed to write a null banner content.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("bannerId")
        this.nullableStringAdapter.toJson(writer, value_.bannerId)

        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)

        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)

        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)

        writer.name("compactProduct")
        // compactProduct is non-null in the model, so the non-null adapter always gets a value.
        this.apiShelfProductAdapter.toJson(writer, value_.compactProduct)

        writer.endObject()
    }
}
