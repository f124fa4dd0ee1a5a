/*
 * Converts ApiOffersComponentHeader to and from a JSON object whose only known key is "title".
 * fromJson skips any other key and needs a non-null string title: a JSON null throws
 * unexpectedNull, and a missing key throws missingProperty after endObject. toJson writes the
 * title key alone.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiOffersComponent_ApiOffersComponentHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOffersComponent.ApiOffersComponentHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            Annotations.EMPTY, "title")

    override fun fromJson(reader: JsonReader): ApiOffersComponent.ApiOffersComponentHeader {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // If "title" appears twice, the later value overwrites the earlier one.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    continue
                }
            }
        }
        reader.endObject()
        // The missing-key check runs only after the whole object has been read, so any earlier
        // null title has already thrown.
        return ApiOffersComponent.ApiOffersComponentHeader(
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOffersComponent.ApiOffersComponentHeader?) {
        // The adapter does not handle null itself; nullSafe() is what adds null handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.buildString(65, "GeneratedJsonAdapter(ApiOffersComponent.ApiOffersComponentHeader)", "toString(...)")
}
