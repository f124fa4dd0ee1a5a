/*
 * Converts ApiAddress to and from JSON with Moshi, using type adapters obtained once from the
 * Moshi instance at construction. fromJson reads keys in any order into nullable locals. It
 * records in a bit mask which defaulted parameters were seen, then builds the object in one of two
 * ways. If no default is needed, it calls the plain constructor. Otherwise it calls the Kotlin
 * synthetic default constructor, found by reflection and cached in constructorRef. toJson writes
 * all nineteen properties in a fixed order, and that order does not depend on the order in which
 * they were read.
 */
package kz.zenleria.arbuzkz.address.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.zenleria.arbuzkz.common.data.ApiCity
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for the @[JsonClass]-annotated type
 * [kz.zenleria.arbuzkz.address.data.model.response.ApiAddress]
 *
 */
class ApiAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAddress>() {
    /**
    * Property option for reading and writing JSON object properties with Moshi
    */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "hash",
        "cityId", "street", "doorphone", "house", "floor", "entrance", "postCode",
        "addressLine", "apartment", "coords", "geopoint", "isMain", "city",
        "storeId", "comment", "isDetailsShown")

    /**
     * Shared by the four non-null string properties id, hash, cityId and geopoint. The trailing
     * property name is only passed to Moshi for its error messages, so reusing this adapter for
     * the other three does not change parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    /**
     * Serves every nullable string property; a JSON null decodes to null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isMain")

    private val apiCityAdapter: JsonAdapter<ApiCity> = moshi.adapter<ApiCity>(ApiCity::class.java,
        emptySet(), "city")

    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean type so that null can be
     * represented, unlike the primitive type behind booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "isDetailsShown")

    @Volatile
    private var constructorRef: Constructor<ApiAddress>? = null

    /**
     * The capacity 32 equals the length of the fixed label, so the builder never grows.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ApiAddress)") }

    /**
     * Two failure paths exist: a required key holding JSON null throws Util.unexpectedNull while
     * reading, and a required key that never appears throws Util.missingProperty after the object
     * ends.
     */
    override fun fromJson(reader: JsonReader): ApiAddress {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var hash: String? = null
        var cityId: String? = null
        var street: String? = null
        var doorphone: String? = null
        var house: String? = null
        var floor: String? = null
        var entrance: String? = null
        var postCode: String? = null
        var addressLine: String? = null
        var apartment: String? = null
        var coords: String? = null
        var geopoint: String? = null
        // This false is never used as the result. When isMain is absent its bit stays set, and the
        // synthetic constructor substitutes the declared default true.
        var isMain: Boolean? = false
        var city: ApiCity? = null
        var storeId: String? = null
        var comment: String? = null
        var isDetailsShown: Boolean? = null
        // A set bit marks a defaulted constructor parameter that was not read from JSON
        var mask0 = -1
        // Keys may arrive in any order, and a repeated key simply overwrites the earlier value.
        while (reader.hasNext()) {
            // selectName returns the position of the key within options, so the branch numbers
            // must stay in step with the order of the strings passed to Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property read as JSON null fails right here; one that never appears
                // is only detected after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required `kotlin.String` property
                 * *id*
                 */
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> hash = stringAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required `kotlin.String` property
                 * *hash*
                 */
                    ?: throw Util.unexpectedNull("hash", "hash", reader)

                3 -> cityId = stringAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required `kotlin.String` property
                 * *cityId*
                 */
                    ?: throw Util.unexpectedNull("cityId", "cityId", reader)

                4 -> street = nullableStringAdapter.fromJson(reader)
                5 -> doorphone = nullableStringAdapter.fromJson(reader)
                6 -> house = nullableStringAdapter.fromJson(reader)
                7 -> floor = nullableStringAdapter.fromJson(reader)
                8 -> entrance = nullableStringAdapter.fromJson(reader)
                9 -> postCode = nullableStringAdapter.fromJson(reader)
                10 -> addressLine = nullableStringAdapter.fromJson(reader)
                11 -> apartment = nullableStringAdapter.fromJson(reader)
                12 -> coords = nullableStringAdapter.fromJson(reader)
                13 -> geopoint = stringAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required `kotlin.String` property
                 * *geopoint*
                 */
                    ?: throw Util.unexpectedNull("geopoint", "geopoint", reader)

                14 -> {
                    isMain = booleanAdapter.fromJson(reader)
                    /**
                     * throw an exception when `null` value is encountered for the required kotlin.Boolean property
                     * *isMain*
                     */
                        ?: throw Util.unexpectedNull("isMain", "isMain", reader)
                    // Bit 14 (0x4000) matches isMain's position as constructor parameter index 14.
                    // Clearing it tells the final check that no default is needed for this
                    // parameter.
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> city = apiCityAdapter.fromJson(reader)
                /**
                 * throw an exception when `null` value is encountered for the required ApiCity property
                 * *city*
                 */
                    ?: throw Util.unexpectedNull("city", "city", reader)

                16 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    // Bit 16 (0x10000) belongs to storeId at parameter index 16. It is cleared
                    // even when the value read is null, so an explicit JSON null overrides the
                    // default null rather than being treated as missing.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> comment = nullableStringAdapter.fromJson(reader)
                18 -> isDetailsShown = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Worked example: with both defaulted keys present, mask0 is -1 with bits 14 and 16
        // cleared, which equals the right-hand side. If isMain is missing, bit 14 stays set, the
        // comparison fails and control falls through to the reflective path.
        if (mask0 == (0x4000.inv() and 0x10000.inv())) {
            // All defaulted parameters were read, so the constructor can be called directly
            return ApiAddress(
                id = when (id) {
                    // A required local still null at this point means the key was absent, since
                    // JSON nulls already threw inside the loop.
                    null -> throw Util.missingProperty("id", "id", reader)
                    else -> id
                }, name = name, hash = when (hash) {
                    null -> throw Util.missingProperty("hash", "hash", reader)
                    else -> hash
                }, cityId = when (cityId) {
                    null -> throw Util.missingProperty("cityId", "cityId", reader)
                    else -> cityId
                }, street = street, doorphone = doorphone, house = house, floor =
                floor, entrance = entrance, postCode = postCode, addressLine = addressLine,
                apartment = apartment, coords = coords, geopoint = when (geopoint) {
                    null -> throw Util.missingProperty("geopoint", "geopoint", reader)
                    else -> geopoint
                }, isMain = isMain!!, city = when (city) {
                    null -> throw Util.missingProperty("city", "city", reader)
                    else -> city
                }, storeId = storeId, comment = comment, isDetailsShown = isDetailsShown
            )
        }
        // The parameter list mirrors the Kotlin default constructor: the nineteen declared types
        // in order, then an Int bit mask, then a marker parameter that sets it apart from the
        // ordinary constructor.
        val localConstructor: Constructor<ApiAddress> = this.constructorRef
            ?: ApiAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.java, ApiCity::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the synthetic constructor which arguments to replace with their defaults.
        // For each set bit the passed value, such as isMain's placeholder false, is ignored, and
        // null fills the marker slot.
        return localConstructor.newInstance(
            when (id) {
                null -> throw Util.missingProperty("id", "id", reader)
                else -> id
            }, name, when (hash) {
                null -> throw Util.missingProperty("hash", "hash", reader)
                else -> hash
            }, when (cityId) {
                null -> throw Util.missingProperty("cityId", "cityId", reader)
                else -> cityId
            }, street, doorphone, house, floor, entrance, postCode, addressLine,
            apartment, coords, when (geopoint) {
                null -> throw Util.missingProperty("geopoint", "geopoint", reader)
                else -> geopoint
            }, isMain, when (city) {
                null -> throw Util.missingProperty("city", "city", reader)
                else -> city
            }, storeId, comment, isDetailsShown, mask0, null
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; nullable use requires
     * wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ApiAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included, and whether a null one appears in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("doorphone")
        nullableStringAdapter.toJson(writer, value_.doorphone)
        writer.name("house")
        nullableStringAdapter.toJson(writer, value_.house)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value_.entrance)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("addressLine")
        nullableStringAdapter.toJson(writer, value_.addressLine)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, value_.apartment)
        writer.name("coords")
        nullableStringAdapter.toJson(writer, value_.coords)
        writer.name("geopoint")
        stringAdapter.toJson(writer, value_.geopoint)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("city")
        apiCityAdapter.toJson(writer, value_.city)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("isDetailsShown")
        nullableBooleanAdapter.toJson(writer, value_.isDetailsShown)
        writer.endObject()
    }
}
