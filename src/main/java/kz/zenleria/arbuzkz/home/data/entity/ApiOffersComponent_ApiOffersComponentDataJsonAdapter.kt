/*
 * Converts ApiOffersComponentData to and from a JSON object with the keys "header" and "content".
 * fromJson walks the object once, matches each key against options by index, skips unknown keys,
 * and records in mask0 which constructor parameters were read. If "header" was read, it calls the
 * primary constructor directly. Otherwise it looks up the defaults constructor by reflection,
 * caches it in constructorRef, and passes mask0 so the class default fills the header. "content"
 * is required in both paths, while toJson always writes both keys in a fixed order.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiOffersComponent_ApiOffersComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOffersComponent.ApiOffersComponentData>() {
    /**
     * Volatile makes a constructor cached by one thread visible to the others; two threads that
     * miss at the same time may each look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<ApiOffersComponent.ApiOffersComponentData>? = null

    /**
     * The position in this list is the selectName result: 0 for "header", 1 for "content", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "content")

    /**
     * Typed as nullable, so a JSON null header is accepted and stored as null instead of throwing.
     */
    private val nullableApiOffersComponentHeaderAdapter: JsonAdapter<ApiOffersComponent.ApiOffersComponentHeader?> =
        moshi.adapter(
            ApiOffersComponent.ApiOffersComponentHeader::class.java,
            Annotations.EMPTY, "header"
        )

    private val apiOffersComponentContentAdapter: JsonAdapter<ApiOffersComponent.ApiOffersComponentContent> =
        moshi.adapter(
            ApiOffersComponent.ApiOffersComponentContent::class.java,
            Annotations.EMPTY, "content"
        )

    override fun fromJson(reader: JsonReader): ApiOffersComponent.ApiOffersComponentData {
        var header: ApiOffersComponent.ApiOffersComponentHeader? = null
        var content: ApiOffersComponent.ApiOffersComponentContent? = null
        // All bits start set (-1); bit 0 stands for header and is cleared only when that key
        // appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    header = nullableApiOffersComponentHeaderAdapter.fromJson(reader)
                    // A cleared bit marks a parameter that was read and must not take its default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null here throws at once, because content has no default and cannot
                    // be null.
                    content = apiOffersComponentContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                    continue
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffe is -2, where only bit 0 is cleared; for example,
        // {"header":{...},"content":{...}} gives -2 and takes this branch, while {"content":{...}}
        // leaves -1.
        return if (mask0 == 0xfffffffe.toInt()) {
            ApiOffersComponent.ApiOffersComponentData(
                header = header,
                content = content ?: throw Util.missingProperty("content", "content", reader)
            )
        } else {
            // The synthetic defaults constructor fills in the parameters that were absent.
            val localConstructor: Constructor<ApiOffersComponent.ApiOffersComponentData> =
                this.constructorRef ?: ApiOffersComponent.ApiOffersComponentData::class.java.getDeclaredConstructor(
                    ApiOffersComponent.ApiOffersComponentHeader::class.java,
                    ApiOffersComponent.ApiOffersComponentContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that Moshi passes to the defaults
            // constructor.
            localConstructor.newInstance(
                header, content ?: throw Util.missingProperty(
                    "content",
                    "content", reader
                ), mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiOffersComponent.ApiOffersComponentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableApiOffersComponentHeaderAdapter.toJson(writer, value_.header)

        writer.name("content")
        apiOffersComponentContentAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.buildString(63, "GeneratedJsonAdapter(ApiOffersComponent.ApiOffersComponentData)", "toString(...)")
}
