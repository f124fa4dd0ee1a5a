/*
 * Reads and writes the inner banner data object one field at a time. fromJson matches each name to
 * its index in a fixed options list and stores the value in a local. It checks the required fields
 * only after the whole object has been consumed. toJson writes all seven keys in that same order.
 * Required and optional strings use separate adapters.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCustomBannerComponent_ApiCustomBannerComponentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCustomBannerComponent.ApiCustomBannerComponentData>() {
    /**
     * This order sets the indices in fromJson's branches, so 0 is text, 3 is link and 6 is
     * promoApplyMessage; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon",
            "backgroundColor", "link", "promocodeTitle", "promocode", "promoApplyMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")!!

    /**
     * Shared by the five optional fields, whose branches keep a null result as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")!!

    override fun toString(): String = "GeneratedJsonAdapter(ApiCustomBannerComponent.ApiCustomBannerComponentData)"

    override fun fromJson(reader: JsonReader):
            ApiCustomBannerComponent.ApiCustomBannerComponentData {
        reader.beginObject()
        // Each local starts as null, so an optional key that is absent and one given as null end
        // up the same.
        var text: String? = null
        var icon: String? = null
        var backgroundColor: String? = null
        var link: String? = null
        var promocodeTitle: String? = null
        var promocode: String? = null
        var promoApplyMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws here, with the reader's path, before the rest of the
                // object is read.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                3 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> promocodeTitle = nullableStringAdapter.fromJson(reader)
                5 -> promocode = nullableStringAdapter.fromJson(reader)
                6 -> promoApplyMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys are dropped, so {"text":"Hi","link":"x","extra":1} parses with
                  // extra ignored and every optional field null.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, so a missing text or link is
        // reported only once the whole object has been read.
        return ApiCustomBannerComponent.ApiCustomBannerComponentData(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            icon = icon,
            backgroundColor = backgroundColor,
            link = link ?: throw Util.missingProperty("link", "link", reader),
            promocodeTitle = promocodeTitle,
            promocode = promocode,
            promoApplyMessage = promoApplyMessage,
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: ApiCustomBannerComponent.ApiCustomBannerComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("promocodeTitle")
        nullableStringAdapter.toJson(writer, value_.promocodeTitle)
        writer.name("promocode")
        nullableStringAdapter.toJson(writer, value_.promocode)
        writer.name("promoApplyMessage")
        nullableStringAdapter.toJson(writer, value_.promoApplyMessage)
        writer.endObject()
    }
}
