/*
 * Reads and writes one banner object of twelve keys. "promo_type" maps to promoType, and the
 * nested "media" and "product" objects go to their own adapters from Moshi. While reading, each
 * recognised key clears one bit of mask0, so after the loop the mask records which keys were
 * absent. If every key appeared, the constructor is called directly. Otherwise a reflective
 * constructor that takes the mask fills the absent parameters with the class's own default values.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class PromoBannerResponse_BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoBannerResponse.Banner>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches below
     * and the bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","media","product","name","event","description","promo","theme","title","type","url","promo_type")

    /**
     * This one String? adapter is shared by all ten string fields; the "id" argument only labels
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed non-null, so a JSON null under "media" is rejected in the read loop instead of being
     * stored.
     */
    private val mediaAdapter: JsonAdapter<PromoBannerResponse.Banner.Media> =
            moshi.adapter(PromoBannerResponse.Banner.Media::class.java, emptySet(), "media")

    private val nullableProductAdapter: JsonAdapter<PromoBannerResponse.Banner.Product?> =
            moshi.adapter(PromoBannerResponse.Banner.Product::class.java, emptySet(), "product")

    /**
     * The reflective constructor is looked up on the first incomplete object and then reused.
     * Volatile makes a written value visible to other threads, and concurrent first calls that
     * each look it up get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PromoBannerResponse.Banner>? = null

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(PromoBannerResponse.Banner)") }

    override fun fromJson(reader: JsonReader): PromoBannerResponse.Banner {
        var id: String? = null
        var media: PromoBannerResponse.Banner.Media? = null
        var product: PromoBannerResponse.Banner.Product? = null
        var name: String? = null
        var event: String? = null
        var description: String? = null
        var promo: String? = null
        var theme: String? = null
        var title: String? = null
        var type: String? = null
        var url: String? = null
        var promoType: String? = null
        // All bits start set, and branch k clears bit k: 0xfffffffe clears bit 0, 0xfffffffd
        // clears bit 1, and so on. A key given with an explicit null still clears its bit, so null
        // is passed rather than the default. A repeated key overwrites the earlier value and
        // leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // media is the only field that may not be null; an explicit null throws an
                    // exception that names "media".
                    media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    product = nullableProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    promo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    theme = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    promoType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the reader stays positioned at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The twelve low bits are all clear only when every key appeared, which also makes the
        // media cast below sound. For example, an object with only "id" and "media" leaves mask0
        // at 0xfffffffc and takes the reflective path, where bits 2 to 11 request defaults.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters on the base constructor are listed: fast-path
            return PromoBannerResponse.Banner(
                id = id,
                media = media as PromoBannerResponse.Banner.Media,
                product = product,
                name = name,
                event = event,
                description = description,
                promo = promo,
                theme = theme,
                title = title,
                type = type,
                url = url,
                promoType = promoType
            )
        } else {
            // At least one parameter on the base constructor was omitted, invoke access constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
                    PromoBannerResponse.Banner::class.java.getDeclaredConstructor(
                            /* p1 */ String::class.java,
                            /* p2 */ PromoBannerResponse.Banner.Media::class.java,
                            /* p3 */ PromoBannerResponse.Banner.Product::class.java,
                            /* p4 */ String::class.java,
                            /* p5 */ String::class.java,
                            /* p6 */ String::class.java,
                            /* p7 */ String::class.java,
                            /* p8 */ String::class.java,
                            /* p9 */ String::class.java,
                            /* p10 */ String::class.java,
                            /* p11 */ String::class.java,
                            /* p12 */ String::class.java,
                            /* p13 */ Int::class.javaPrimitiveType,
                            /* p14 */ Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            .also { this.constructorRef = it }
            @Suppress(
                    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
                    "USELESS_CAST",
            )
            // Arguments follow the declared parameter order, ending with the mask and a null for
            // the marker parameter, to match the Int and marker types in the lookup above.
            return localConstructorRef.newInstance(
                id,
                media,
                product,
                name,
                event,
                description,
                promo,
                theme,
                title,
                type,
                url,
                promoType,
                mask0,
                null
            ) as PromoBannerResponse.Banner
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoBannerResponse.Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("product")
        nullableProductAdapter.toJson(writer, value_.product)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value_.event)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promo")
        nullableStringAdapter.toJson(writer, value_.promo)
        writer.name("theme")
        nullableStringAdapter.toJson(writer, value_.theme)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        // promoType goes back out under "promo_type", mirroring the name used when reading.
        writer.name("promo_type")
        nullableStringAdapter.toJson(writer, value_.promoType)
        writer.endObject()
    }
}
