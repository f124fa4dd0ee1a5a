/*
 * Maps a JSON object with the keys "id", "header" and "content" onto
 * ApiMegaBannerCompactComponent, where "id" fills the componentId property. id and header are
 * optional and may be null, but content is required and must be non-null. Each nested value goes
 * through an adapter obtained from Moshi. The adapters and options are built once in the
 * constructor, while every fromJson call keeps its own local variables.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiMegaBannerComponent_ApiMegaBannerCompactComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerCompactComponent>() {

    /**
     * The order of the names sets the selectName indexes: id is 0, header is 1 and content is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "content")

    /**
     * The last argument names the property, so Moshi error messages refer to componentId rather
     * than to the JSON key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "componentId"
        )

    private val nullableApiMegaBannerHeaderAdapter: JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerHeader?> =
        moshi.adapter<ApiMegaBannerComponent.ApiMegaBannerHeader?>(
            ApiMegaBannerComponent.ApiMegaBannerHeader::class.java,
            emptySet(),
            "header"
        )

    private val apiMegaBannerContentAdapter: JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerContent> =
        moshi.adapter<ApiMegaBannerComponent.ApiMegaBannerContent>(
            ApiMegaBannerComponent.ApiMegaBannerContent::class.java,
            emptySet(),
            "content"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiMegaBannerComponent.ApiMegaBannerCompactComponent)"

    override fun fromJson(reader: JsonReader): ApiMegaBannerComponent.ApiMegaBannerCompactComponent {
        reader.beginObject()

        var componentId: String? = null
        var header: ApiMegaBannerComponent.ApiMegaBannerHeader? = null
        var content: ApiMegaBannerComponent.ApiMegaBannerContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key occurs twice, each read overwrites the last one, so the final
                // occurrence wins.
                0 -> componentId = this.nullableStringAdapter.fromJson(reader)

                1 -> header = this.nullableApiMegaBannerHeaderAdapter.fromJson(reader)

                // An explicit "content": null fails at once, and unexpectedNull reports the JSON
                // path.
                2 -> content = apiMegaBannerContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped, so extra fields from the server do not break
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing content key is only detected here, after the whole object has been consumed,
        // and missingProperty reports it against the reader's path.
        return ApiMegaBannerComponent.ApiMegaBannerCompactComponent(
            componentId = componentId,
            header = header,
            content = content ?: throw Util.missingProperty(
                "content",
                "content",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMegaBannerComponent.ApiMegaBannerCompactComponent?) {
        // Callers that need to write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The property is written under the key "id", the same key that fromJson reads, so a write
        // followed by a read gives the same componentId.
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.componentId)

        writer.name("header")
        this.nullableApiMegaBannerHeaderAdapter.toJson(writer, value_.header)

        writer.name("content")
        this.apiMegaBannerContentAdapter.toJson(writer, value_.content)

        writer.endObject()
    }
}
