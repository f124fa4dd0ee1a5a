/*
 * Reads and writes one offer item as a JSON object with id, title, image_url and deeplink. The
 * constructor takes two String adapters from Moshi: a non-null one for the required id and title,
 * and a nullable one for the optional image_url and deeplink. fromJson gathers all four keys into
 * nullable locals in a single pass. It then checks the required ones after endObject, so key order
 * in the input doesn't matter. toJson always writes the four keys in the same order, and it uses
 * the JSON name image_url for the imageUrl property.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiOffersComponent_ApiOffersComponentContent_ApiOffersContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem>() {
    /**
     * selectName indices: 0 is id, 1 is title, 2 is image_url and 3 is deeplink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "image_url", "deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    override fun fromJson(
        reader: JsonReader,
    ): ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem {
        // Every local starts as null. For id and title, null afterwards means the key never
        // arrived.
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. Duplicated keys keep
            // the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id rejects an explicit JSON null, and so does title below.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                // image_url and deeplink accept null or absence. For example,
                // {"id":"7","title":"Fruit"} yields an item with both of these null.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> deeplink = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing required key throws here. For example, {"title":"Fruit"} fails on id.
        return ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            imageUrl = imageUrl,
            deeplink = deeplink,
        )
    }

    /**
     * A null item throws rather than being written. Nullable output needs nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value: ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiOffersComponent.ApiOffersComponentContent.ApiOffersContentItem)"
    }
}
