/*
 * Decodes and encodes ApiMegaBannerHeader from a JSON object with the keys "title", "text" and
 * "button". All three properties are nullable, and a missing or null key leaves the property null,
 * so fromJson has no missing-property errors of its own. The button object is handed to an adapter
 * for ApiComponentHeaderButton obtained from Moshi. toJson writes the three keys in the same order
 * as options.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.product.data.ApiComponentHeaderButton
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiMegaBannerComponent_ApiMegaBannerHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiMegaBannerComponent.ApiMegaBannerHeader>() {

    /**
     * title is index 0, text is 1 and button is 2 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "button")

    /**
     * title and text share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title"
        )

    private val nullableApiComponentHeaderButtonAdapter: JsonAdapter<ApiComponentHeaderButton?> =
        moshi.adapter<ApiComponentHeaderButton?>(
            ApiComponentHeaderButton::class.java,
            emptySet(),
            "button"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ApiMegaBannerComponent.ApiMegaBannerHeader)"

    override fun fromJson(reader: JsonReader): ApiMegaBannerComponent.ApiMegaBannerHeader {
        reader.beginObject()

        var title: String? = null
        var text: String? = null
        var button: ApiComponentHeaderButton? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = this.nullableStringAdapter.fromJson(reader)

                1 -> text = this.nullableStringAdapter.fromJson(reader)

                // Errors inside the button object come from the button adapter, because this
                // adapter adds no checks.
                2 -> button = this.nullableApiComponentHeaderButtonAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"text":"Hi"} gives a header with a null title, text "Hi" and a null button.
        return ApiMegaBannerComponent.ApiMegaBannerHeader(
            title = title,
            text = text,
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMegaBannerComponent.ApiMegaBannerHeader?) {
        // Only a null header is refused; nullSafe() is needed when the header itself may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)

        writer.name("button")
        this.nullableApiComponentHeaderButtonAdapter.toJson(writer, value_.button)

        writer.endObject()
    }
}
