/*
 * Reads and writes ApiReviewPage as a JSON object with one nullable integer key, "next". fromJson
 * records in a bit mask whether "next" appeared. If it did, the plain constructor gets the read
 * value; otherwise a reflectively looked-up constructor applies the declared default for "next".
 * That constructor is cached in a volatile field and reused across calls.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ApiReviewPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    @Volatile
    private var constructorRef: Constructor<ApiReviewPage>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiReviewPage").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiReviewPage {
        var next: Int? = null
        // Each set bit marks a parameter missing from the JSON; -1 starts with every parameter
        // missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 0 marks "next" as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"next":2} gives mask -2 (0xfffffffe) and the plain constructor; {} leaves -1
        // and takes the default path.
        return if (mask0 == 0xfffffffe.toInt()) {
            ApiReviewPage(
                next = next,
                )
        } else {
            val localConstructorRef = this.constructorRef
                ?: ApiReviewPage::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set bits in mask0 make the constructor use the declared default instead of the
            // passed next.
            localConstructorRef.newInstance(
                next,
                mask0,
                null,
                )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ApiReviewPage?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableIntAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
