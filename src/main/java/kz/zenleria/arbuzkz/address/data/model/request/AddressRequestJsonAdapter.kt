/*
 * Reads and writes AddressRequest as a JSON object. toJson writes all ten properties in a fixed
 * order. fromJson matches each name to an index in options and records in mask0 which of the four
 * defaulted properties were read. Once the object ends, it calls the primary constructor if all
 * four were present. Otherwise it calls Kotlin's default-argument constructor through reflection,
 * which fills in the missing ones. That constructor is looked up once and then kept in
 * constructorRef.
 */
package kz.zenleria.arbuzkz.address.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AddressRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressRequest>() {

    /**
     * The indexes 0 to 9 here must match the when branches in fromJson and the parameter positions
     * used as bits in mask0, so reordering one means reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "street",
        "apartment",
        "entrance",
        "floor",
        "cityId",
        "geopoint",
        "house",
        "isMain",
        "name",
        "comment"
    )

    /**
     * One adapter serves every non-null String property. After each read, a check turns a JSON
     * null into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "street"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "apartment"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isMain"
    )

    /**
     * Lookups that race can each store the same constructor, so the worst case is one extra
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddressRequest>? = null

    /**
     * A null value is rejected rather than written as JSON null. Nullable strings go through
     * nullableStringAdapter, and the rest use the strict adapters.
     */
    override fun toJson(writer: JsonWriter, value_: AddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, value_.apartment)
        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value_.entrance)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("geopoint")
        stringAdapter.toJson(writer, value_.geopoint)
        writer.name("house")
        stringAdapter.toJson(writer, value_.house)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(AddressRequest)") }

    override fun fromJson(reader: JsonReader): AddressRequest {
        var street: String? = null
        var apartment: String? = null
        var entrance: String? = null
        var floor: String? = null
        var cityId: String? = null
        var geopoint: String? = null
        var house: String? = null
        // If isMain is missing, this false is not used, because its mask bit stays set and the
        // constructor uses the default true instead.
        var isMain: Boolean? = false
        var name: String? = null
        var comment: String? = null
        // All bits start at 1. Bits 6 to 9 stand for house, isMain, name and comment, and reading
        // one of these clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    street = stringAdapter.fromJson(reader)
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                // The nullable properties accept JSON null and have no defaults, so they never
                // touch the mask and stay null when absent.
                1 -> apartment = nullableStringAdapter.fromJson(reader)
                2 -> entrance = nullableStringAdapter.fromJson(reader)
                3 -> floor = nullableStringAdapter.fromJson(reader)
                4 -> {
                    cityId = stringAdapter.fromJson(reader)
                    if (cityId == null) {
                        throw Util.unexpectedNull("cityId", "cityId", reader)
                    }
                }
                5 -> {
                    geopoint = stringAdapter.fromJson(reader)
                    if (geopoint == null) {
                        throw Util.unexpectedNull("geopoint", "geopoint", reader)
                    }
                }
                6 -> {
                    house = stringAdapter.fromJson(reader)
                    if (house == null) {
                        throw Util.unexpectedNull("house", "house", reader)
                    }
                    // 0xffffffbf has only bit 6 clear, so the AND marks house, parameter 6, as
                    // present.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isMain = booleanAdapter.fromJson(reader)
                    if (isMain == null) {
                        throw Util.unexpectedNull("isMain", "isMain", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "comment", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                else -> {
                    //skip
                }
            }
        }
        reader.endObject()
        // This constant is -1 with bits 6 to 9 cleared. Reading house, isMain, name and comment
        // gives -1 & ~0x40 & ~0x80 & ~0x100 & ~0x200 = 0xfffffc3f.
        if (mask0 == 0xfffffc3f.toInt()) {
            // All optional values are present, short circuit calling the constructor
            if (street == null) {
                // Required properties are checked only after the whole object is read, so the
                // error for a missing one comes at the end.
                throw Util.missingProperty("street", "street", reader)
            }
            if (cityId == null) {
                throw Util.missingProperty("cityId", "cityId", reader)
            }
            if (geopoint == null) {
                throw Util.missingProperty("geopoint", "geopoint", reader)
            }
            // The casts hold because each of these four was set non-null in the same branch that
            // cleared its bit.
            return AddressRequest(
                street,
                apartment,
                entrance,
                floor,
                cityId,
                geopoint,
                house as String,
                isMain as Boolean,
                name as String,
                comment as String
            )
        } else {
            // The looked-up constructor takes the ten properties, then the Int mask and a marker.
            // For each set bit it ignores the value passed and uses the declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                AddressRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: a JSON object with only street, cityId, geopoint and house leaves mask0 at
            // 0xffffffbf. isMain, name and comment then become true, "" and "", even though false
            // and nulls are passed.
            if (street == null) {
                throw Util.missingProperty("street", "street", reader)
            }
            if (cityId == null) {
                throw Util.missingProperty("cityId", "cityId", reader)
            }
            if (geopoint == null) {
                throw Util.missingProperty("geopoint", "geopoint", reader)
            }
            // Call the Kotlin constructor, passing DefaultConstructorMarker
            return localConstructor.newInstance(
                street,
                apartment,
                entrance,
                floor,
                cityId,
                geopoint,
                house,
                isMain,
                name,
                comment,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }
}
