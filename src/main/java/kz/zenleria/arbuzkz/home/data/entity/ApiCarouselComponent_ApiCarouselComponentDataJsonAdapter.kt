/*
 * Converts ApiCarouselComponentData to and from a JSON object with height, cornerRadius and
 * content. One Int adapter serves both numeric fields, and content is handed to the Content
 * adapter, so parsing descends into the nested objects through that adapter. fromJson fills
 * nullable locals in any key order, skips unknown keys and checks that all three were set only
 * after endObject. toJson writes the three keys every time, in a fixed order.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCarouselComponent_ApiCarouselComponentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCarouselComponent.ApiCarouselComponentData>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and these values match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "cornerRadius",
            "content")

    /**
     * The "height" name only labels this adapter; fromJson and toJson also use it for
     * cornerRadius.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
Int::class.java,
            emptySet(), "height")

    private val contentAdapter:
            JsonAdapter<ApiCarouselComponent.ApiCarouselComponentData.Content> =
            moshi.adapter(
            ApiCarouselComponent.ApiCarouselComponentData.Content::class.java, emptySet(),
            "content")

    override fun toJson(writer: JsonWriter, value: ApiCarouselComponent.ApiCarouselComponentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("cornerRadius")
        intAdapter.toJson(writer, value.cornerRadius)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(ApiCarouselComponent.ApiCarouselComponentData)")
    }

    override fun fromJson(reader: JsonReader): ApiCarouselComponent.ApiCarouselComponentData {
        // The locals start as null so that a missing key can be told apart from a present value. A
        // repeated key overwrites the earlier value: height 100 followed by height 120 leaves 120.
        var height: Int? = null
        var cornerRadius: Int? = null
        var content: ApiCarouselComponent.ApiCarouselComponentData.Content? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, as in "height": null, throws at once instead of counting as
                // missing.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                1 -> cornerRadius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cornerRadius", "cornerRadius", reader)
                2 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked here. For example, an object with only height and content
        // throws a missing-property error for cornerRadius.
        return ApiCarouselComponent.ApiCarouselComponentData(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            cornerRadius = cornerRadius ?: throw Util.missingProperty("cornerRadius",
                    "cornerRadius", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }
}
