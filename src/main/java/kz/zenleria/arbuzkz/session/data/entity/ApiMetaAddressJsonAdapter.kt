/*
 * Reads and writes the JSON object for ApiMetaAddress, mapping fourteen string keys to constructor
 * parameters of the same names. fromJson walks the object once and keeps each recognised value in
 * a local. When storeId appears, it clears bit 12 of a mask. After the object closes, it checks
 * the three required keys and picks a constructor by that mask: the plain one when storeId was
 * read, otherwise the defaults-applying one cached in constructorRef. toJson writes all fourteen
 * keys in a fixed order.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApiMetaAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMetaAddress>() {
    // Cached synthetic constructor that applies Kotlin default values via the bitmask
    @Volatile
    private var constructorRef: Constructor<ApiMetaAddress>? = null

    /**
     * Names are matched by position: selectName returns the index in this list, so the when
     * branches in fromJson depend on this exact order, with storeId at index 12.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cityId", "street", "hash", "house", "apartment", "addressLine",
            "postCode", "floor", "entrance", "doorphone", "geopoint", "fullAddress",
            "storeId", "comment",
        )
    /**
     * Serves cityId, hash and geopoint, whose values must not be JSON null; the nullable adapter
     * below serves the other eleven keys.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cityId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "street")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("ApiMetaAddress").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiMetaAddress {
        var cityId: String? = null
        var street: String? = null
        var hash: String? = null
        var house: String? = null
        var apartment: String? = null
        var addressLine: String? = null
        var postCode: String? = null
        var floor: String? = null
        var entrance: String? = null
        var doorphone: String? = null
        var geopoint: String? = null
        var fullAddress: String? = null
        var storeId: String? = null
        var comment: String? = null
        // All bits start set; only bit 12, for storeId, is ever cleared, so the mask records
        // whether that key was read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so
                    // unknown fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null cityId fails here with unexpectedNull; an absent one is
                // caught after the loop with missingProperty. A repeated key simply overwrites the
                // earlier value.
                0 ->
                    cityId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("cityId", "cityId", reader)

                1 -> street = nullableStringAdapter.fromJson(reader)
                2 ->
                    hash =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hash", "hash", reader)

                3 -> house = nullableStringAdapter.fromJson(reader)
                4 -> apartment = nullableStringAdapter.fromJson(reader)
                5 -> addressLine = nullableStringAdapter.fromJson(reader)
                6 -> postCode = nullableStringAdapter.fromJson(reader)
                7 -> floor = nullableStringAdapter.fromJson(reader)
                8 -> entrance = nullableStringAdapter.fromJson(reader)
                9 -> doorphone = nullableStringAdapter.fromJson(reader)
                10 ->
                    geopoint =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("geopoint", "geopoint", reader)

                11 -> fullAddress = nullableStringAdapter.fromJson(reader)
                12 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    // 0xffffefff is -1 with bit 12 (0x1000, 4096) cleared; a repeated storeId
                    // clears the same bit again, so the mask stays 0xffffefff.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> comment = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // True only when storeId was read, even as JSON null, so every parameter has an explicit
        // value and the plain constructor is enough.
        if (mask0 == 0xffffefff.toInt()) {
            if (cityId == null) throw missingProperty("cityId", "cityId", reader)
            if (hash == null) throw missingProperty("hash", "hash", reader)
            if (geopoint == null) throw missingProperty("geopoint", "geopoint", reader)
            return ApiMetaAddress(
                cityId!!, street, hash!!, house, apartment, addressLine,
                postCode, floor, entrance, doorphone, geopoint!!, fullAddress,
                storeId, comment,
            )
        } else {
            // Reached when storeId was absent. The signature is fourteen String parameters plus
            // the int mask and the marker type, and the lookup result is stored so later calls
            // skip reflection.
            val localConstructor =
                constructorRef
                    ?: ApiMetaAddress::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Arguments are evaluated left to right, so a missing cityId is reported before hash
            // or geopoint. Because mask0 still has bit 12 set, the constructor uses the declared
            // default for storeId; the trailing null fills the marker parameter.
            val result =
                localConstructor.newInstance(
                    if (cityId == null) throw missingProperty("cityId", "cityId", reader) else cityId,
                    street,
                    if (hash == null) throw missingProperty("hash", "hash", reader) else hash,
                    house,
                    apartment,
                    addressLine,
                    postCode,
                    floor,
                    entrance,
                    doorphone,
                    if (geopoint == null) throw missingProperty("geopoint", "geopoint", reader) else geopoint,
                    fullAddress,
                    storeId,
                    comment,
                    mask0,
                    null,
                )
            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiMetaAddress?,
    ) {
        // Only non-null values are accepted; wrapping this adapter with nullSafe() is needed to
        // write a null ApiMetaAddress.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options: the required three go through
        // stringAdapter and the rest through the nullable adapter.
        writer.name("cityId")
        stringAdapter.toJson(writer, value.cityId)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("house")
        nullableStringAdapter.toJson(writer, value.house)
        writer.name("apartment")
        nullableStringAdapter.toJson(writer, value.apartment)
        writer.name("addressLine")
        nullableStringAdapter.toJson(writer, value.addressLine)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value.postCode)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value.floor)
        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value.entrance)
        writer.name("doorphone")
        nullableStringAdapter.toJson(writer, value.doorphone)
        writer.name("geopoint")
        stringAdapter.toJson(writer, value.geopoint)
        writer.name("fullAddress")
        nullableStringAdapter.toJson(writer, value.fullAddress)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
