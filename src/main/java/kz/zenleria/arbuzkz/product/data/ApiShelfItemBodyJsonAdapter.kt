/*
 * Converts ApiShelfItemBody to and from JSON by reading each known key through per-type Moshi
 * adapters that are created once in the constructor. While reading, fromJson records in a bit mask
 * which of the two defaulted fields appeared. It then builds the object either with the primary
 * constructor or with Kotlin's defaults constructor, which it looks up by reflection once and
 * caches. toJson writes all six fields back in a fixed order.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiShelfItemBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiShelfItemBody>() {
    /**
     * The order of keys here fixes the index that selectName returns, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("compactProduct", "productWeight", "reviewRating", "mainCharacteristic", "badges", "title_icon")

    private val apiShelfProductAdapter: JsonAdapter<ApiShelfProduct> =
        moshi.adapter(ApiShelfProduct::class.java, emptySet(), "compactProduct")

    /**
     * This one nullable string adapter is shared by productWeight, reviewRating,
     * mainCharacteristic and title_icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productWeight")

    private val nullableListOfApiBadgeAdapter: JsonAdapter<List<ApiBadge>?> =
        moshi.adapter<List<ApiBadge>?>(
            Types.newParameterizedType(List::class.java, ApiBadge::class.java),
            emptySet(),
            "badges"
        )

    @Volatile
    private var constructorRef: Constructor<ApiShelfItemBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiShelfItemBody)"

    override fun fromJson(reader: JsonReader): ApiShelfItemBody {
        reader.beginObject()
        var compactProduct: ApiShelfProduct? = null
        var productWeight: String? = null
        var reviewRating: String? = null
        var mainCharacteristic: String? = null
        var badges: List<ApiBadge>? = null
        var titleIcon: String? = null
        // All bits start set, meaning every defaulted parameter takes its default; reading badges
        // clears bit 0x10 and reading title_icon clears bit 0x20.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null here throws at once, while an absent key is only caught
                // after the loop as a missing property.
                0 -> compactProduct = apiShelfProductAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("compactProduct", "compactProduct", reader)

                // Nullable fields that have no default just stay null when their key is absent, so
                // they need no mask bit.
                1 -> productWeight = nullableStringAdapter.fromJson(reader)
                2 -> reviewRating = nullableStringAdapter.fromJson(reader)
                3 -> mainCharacteristic = nullableStringAdapter.fromJson(reader)
                4 -> {
                    badges = nullableListOfApiBadgeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    titleIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Both parameters with defaults were present, so the primary constructor can be used
        return if (mask == -49) {
            ApiShelfItemBody(
                compactProduct = compactProduct
                    ?: throw Util.missingProperty("compactProduct", "compactProduct", reader),
                productWeight = productWeight,
                reviewRating = reviewRating,
                mainCharacteristic = mainCharacteristic,
                badges = badges,
                titleIcon = titleIcon
            )
        } else {
            // If only badges is present, the mask is -17; bit 0x20 stays set, so the defaults
            // constructor gives titleIcon its default of null. The trailing Int and marker
            // parameter types must match that constructor's signature.
            val ctor = constructorRef ?: ApiShelfItemBody::class.java.getDeclaredConstructor(
                ApiShelfProduct::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask fills the Int slot, and the final null fills the marker slot.
            ctor.newInstance(
                compactProduct ?: throw Util.missingProperty("compactProduct", "compactProduct", reader),
                productWeight,
                reviewRating,
                mainCharacteristic,
                badges,
                titleIcon,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiShelfItemBody?) {
        // A null value is rejected instead of being written.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        // Names are written in the same order as the options list, with nulls passed straight to
        // the nullable adapters.
        writer.name("compactProduct")
        apiShelfProductAdapter.toJson(writer, value.compactProduct)
        writer.name("productWeight")
        nullableStringAdapter.toJson(writer, value.productWeight)
        writer.name("reviewRating")
        nullableStringAdapter.toJson(writer, value.reviewRating)
        writer.name("mainCharacteristic")
        nullableStringAdapter.toJson(writer, value.mainCharacteristic)
        writer.name("badges")
        nullableListOfApiBadgeAdapter.toJson(writer, value.badges)
        writer.name("title_icon")
        nullableStringAdapter.toJson(writer, value.titleIcon)
        writer.endObject()
    }
}
