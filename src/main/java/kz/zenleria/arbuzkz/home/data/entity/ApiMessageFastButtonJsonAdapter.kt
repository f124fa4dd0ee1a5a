/*
 * Turns the JSON object {"count", "image"} into ApiMessageFastButton and back. Both properties are
 * optional, so missing or null keys produce null. Unknown keys are skipped, and a repeated key
 * keeps its last value. toJson always writes count and then image.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiMessageFastButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMessageFastButton>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "image")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can decode to a null count
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "count"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "image"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiMessageFastButton)"

    override fun fromJson(reader: JsonReader): ApiMessageFastButton {
        reader.beginObject()

        var count: Int? = null
        var image: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // count is index 0 and image is index 1 in options.
                0 -> count = this.nullableIntAdapter.fromJson(reader)

                1 -> image = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised names and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"image":"a.png","x":1} gives a null count and image "a.png", and x is skipped.
        return ApiMessageFastButton(
            count = count,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMessageFastButton?) {
        // A null button is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value_.count)

        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
