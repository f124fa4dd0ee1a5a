/*
 * Converts the carousel's Content, which is a component type plus a list of items, to and from
 * JSON. The type value goes through a Moshi adapter for ApiComponentType. The item array goes
 * through a List adapter built for the Data element type, and that adapter in turn uses the Data
 * adapter for each element. fromJson requires both keys, and toJson writes both of them every
 * time.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCarouselComponent_ApiCarouselComponentData_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCarouselComponent.ApiCarouselComponentData.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val apiComponentTypeAdapter: JsonAdapter<ApiComponentType> =
        moshi.adapter(
            ApiComponentType::class.java,
            emptySet(),
            "type"
        )

    /**
     * Types.newParameterizedType builds the List<Data> type at runtime, because a class literal
     * alone cannot carry the element type.
     */
    private val listOfDataAdapter:
            JsonAdapter<List<ApiCarouselComponent.ApiCarouselComponentData.Content.Data>> =
            moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            ApiCarouselComponent.ApiCarouselComponentData.Content.Data::class.java
        ), emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: ApiCarouselComponent.ApiCarouselComponentData.Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        apiComponentTypeAdapter.toJson(writer, value.type)
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(ApiCarouselComponent.ApiCarouselComponentData.Content)")
    }

    override fun fromJson(reader: JsonReader): ApiCarouselComponent.ApiCarouselComponentData.Content {
        var type: ApiComponentType? = null
        // Error calls pass both the local name data_ and the JSON key data.
        var data_: List<ApiCarouselComponent.ApiCarouselComponentData.Content.Data>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = apiComponentTypeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // A null array throws at once. An empty array is accepted and later maps to a
                    // carousel with no items.
                    data_ = listOfDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type or data key throws only after the object has been read. For example,
        // {"data": []} fails on type.
        return ApiCarouselComponent.ApiCarouselComponentData.Content(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
}
