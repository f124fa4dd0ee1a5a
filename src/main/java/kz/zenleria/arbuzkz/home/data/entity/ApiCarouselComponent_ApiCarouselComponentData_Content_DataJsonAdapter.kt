/*
 * Converts one carousel item, an id plus optional action and image strings, to and from JSON. The
 * id goes through a non-null String adapter and must be present and non-null. Action and image
 * share one nullable adapter and may be absent or null. toJson names all three keys every time,
 * and it leaves the handling of null optional values to that adapter and the writer.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCarouselComponent_ApiCarouselComponentData_Content_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCarouselComponent.ApiCarouselComponentData.Content.Data>() {
    /**
     * Positions 0, 1 and 2 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
String::class.java, emptySet(),
            "id")

    /**
     * This adapter is built from the same String class as the id adapter, but its declared type
     * lets it yield null. It also serves "image".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
String::class.java, emptySet(),
            "action")

    override fun toJson(writer: JsonWriter,
                        value: ApiCarouselComponent.ApiCarouselComponentData.Content.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(ApiCarouselComponent.ApiCarouselComponentData.Content.Data)")
    }

    override fun fromJson(reader: JsonReader): ApiCarouselComponent.ApiCarouselComponentData.Content.Data {
        var id: String? = null
        var action: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // There is no null check here, so "action": null and an absent action both leave
                // null. For example, {"id":"b1"} gives action = null and image = null.
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is checked for presence, and a missing id throws after the object has been read.
        return ApiCarouselComponent.ApiCarouselComponentData.Content.Data(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            action = action,
            image = image
        )
    }
}
