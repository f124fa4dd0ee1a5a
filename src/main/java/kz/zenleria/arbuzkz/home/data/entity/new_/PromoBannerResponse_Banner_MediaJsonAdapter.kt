/*
 * Reads and writes a media object with optional "image" and "video" strings, and skips any other
 * key. Reading clears bit 0 of mask0 for "image" and bit 1 for "video". When both keys appear, the
 * constructor is called directly. Otherwise a reflective constructor that takes the mask supplies
 * the class's default for whichever key was missing.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class PromoBannerResponse_Banner_MediaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBannerResponse.Banner.Media>() {
    /**
     * Index 0 is "image" and 1 is "video"; this order must match the when branches and the bits
     * they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image",
            "video")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "image")

    /**
     * The constructor is looked up on the first object that lacks a key and then reused; volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PromoBannerResponse.Banner.Media>? = null

    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(PromoBannerResponse.Banner.Media)") }

    override fun fromJson(reader: JsonReader): PromoBannerResponse.Banner.Media {
        var image: String? = null
        var video: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    video = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both low bits gives 0xfffffffc. With only "video" present, mask0 ends at
        // 0xfffffffe, so image takes its declared default rather than null, whereas an explicit
        // "image": null yields null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters on the base constructor are listed: fast-path
            return PromoBannerResponse.Banner.Media(
                image = image,
                video = video
            )
        } else {
            // At least one parameter on the base constructor was omitted, invoke access constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
                    PromoBannerResponse.Banner.Media::class.java.getDeclaredConstructor(
                            /* p1 */ String::class.java,
                            /* p2 */ String::class.java,
                            /* p3 */ Int::class.javaPrimitiveType,
                            /* p4 */ Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { this.constructorRef = it }
            @Suppress(
                    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
                    "USELESS_CAST",
            )
            // The last two arguments are the mask and a null marker, matching the Int and marker
            // parameter types in the lookup.
            return localConstructorRef.newInstance(
                image,
                video,
                mask0,
                null
            ) as PromoBannerResponse.Banner.Media
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerResponse.Banner.Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, image before video, and null values go to the writer's own
        // null handling.
        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
