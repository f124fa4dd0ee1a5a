/*
 * Reads and writes ApiOrderRequest as a flat JSON object with one key per constructor parameter.
 * fromJson collects each value into a local, then takes one of two construction paths. When all
 * three optional keys were present, it calls the constructor directly. Otherwise it passes a bit
 * mask to Kotlin's synthetic defaults constructor, found by reflection and cached, so that omitted
 * optionals get their declared defaults. The fifteen required strings are checked for presence
 * only after the whole object has been consumed. toJson writes all eighteen keys in declaration
 * order.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Adapters are resolved once from the Moshi passed in and reused for every read and write.
 */
class ApiOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiOrderRequest>() {
    /**
     * Positions in this table are the indices selectName returns below, and they match the
     * constructor parameter order, which is why index 15 maps to mask bit 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cartId",
        "deliveryDate",
        "deliveryPeriodTimeId",
        "cityId",
        "street",
        "floor",
        "apartment",
        "house",
        "geopoint",
        "comment",
        "commentAssortmentLack",
        "contactName",
        "contactPhone",
        "contactEmail",
        "paymentType",
        "withdrawalFromAmount",
        "promoCode",
        "bonusCharge"
    )

    /**
     * One adapter serves all fifteen required string fields; a null from it is rejected at each
     * use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cartId"
    )

    /**
     * Shared by withdrawalFromAmount and bonusCharge, both of which accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "withdrawalFromAmount"
    )

    /**
     * Used only for promoCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promoCode"
    )

    @Volatile
    private var constructorRef: Constructor<ApiOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiOrderRequest"})"
    /**
     * Builds one ApiOrderRequest from the next JSON object and throws on a missing required key or
     * on an explicit null in one.
     */
    override fun fromJson(reader: JsonReader): ApiOrderRequest {
        reader.beginObject()
        var cartId: String? = null
        var deliveryDate: String? = null
        var deliveryPeriodTimeId: String? = null
        var cityId: String? = null
        var street: String? = null
        var floor: String? = null
        var apartment: String? = null
        var house: String? = null
        var geopoint: String? = null
        var comment: String? = null
        var commentAssortmentLack: String? = null
        var contactName: String? = null
        var contactPhone: String? = null
        var contactEmail: String? = null
        var paymentType: String? = null
        var withdrawalFromAmount: Int? = null
        var promoCode: String? = null
        var bonusCharge: Int? = null
        // Every bit starts set, meaning "use the default", and a bit is cleared once its optional
        // key is read; for example, reading only promoCode clears bit 16 and leaves 0xfffeffff.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys don't
                    // fail the parse, whatever their value type.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value. An explicit null on any
                    // required string throws at once with the key's name, while a missing key is
                    // only caught after endObject.
                    cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cartId", "cartId", reader
                    )
                }

                1 -> {
                    deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryDate", "deliveryDate", reader
                    )
                }

                2 -> {
                    deliveryPeriodTimeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
                    )
                }

                3 -> {
                    cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityId", "cityId", reader
                    )
                }

                4 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "street", "street", reader
                    )
                }

                5 -> {
                    floor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "floor", "floor", reader
                    )
                }

                6 -> {
                    apartment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apartment", "apartment", reader
                    )
                }

                7 -> {
                    house = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "house", "house", reader
                    )
                }

                8 -> {
                    geopoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "geopoint", "geopoint", reader
                    )
                }

                9 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "comment", "comment", reader
                    )
                }

                10 -> {
                    commentAssortmentLack = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentAssortmentLack", "commentAssortmentLack", reader
                    )
                }

                11 -> {
                    contactName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contactName", "contactName", reader
                    )
                }

                12 -> {
                    contactPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contactPhone", "contactPhone", reader
                    )
                }

                13 -> {
                    contactEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contactEmail", "contactEmail", reader
                    )
                }

                14 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentType", "paymentType", reader
                    )
                }

                15 -> {
                    // Unlike the required fields, an explicit null is accepted here and still
                    // counts as present, so it overrides the default of 0.
                    withdrawalFromAmount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 15, which tells the defaults constructor to keep the value read
                    // instead of applying 0.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 16; a present null and an absent key both end as a null
                    // promoCode, but through different construction paths.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    bonusCharge = nullableIntAdapter.fromJson(reader)
                    // Clears bit 17 for bonusCharge, the last parameter covered by the mask.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        // Presence checks for required keys come after this, once the whole object has been read.
        reader.endObject()
        // 0xfffc7fff is -1 with bits 15, 16 and 17 cleared, so this equality holds only when all
        // three optional keys appeared; no default is then needed, and the plain constructor is
        // used without reflection.
        if (mask0 == 0xfffc7fff.toInt()) {
            return ApiOrderRequest(
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                deliveryDate = deliveryDate ?: throw Util.missingProperty(
                    "deliveryDate", "deliveryDate", reader
                ),
                deliveryPeriodTimeId = deliveryPeriodTimeId ?: throw Util.missingProperty(
                    "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
                ),
                cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
                street = street ?: throw Util.missingProperty("street", "street", reader),
                floor = floor ?: throw Util.missingProperty("floor", "floor", reader),
                apartment = apartment ?: throw Util.missingProperty("apartment", "apartment", reader),
                house = house ?: throw Util.missingProperty("house", "house", reader),
                geopoint = geopoint ?: throw Util.missingProperty("geopoint", "geopoint", reader),
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                commentAssortmentLack = commentAssortmentLack ?: throw Util.missingProperty(
                    "commentAssortmentLack", "commentAssortmentLack", reader
                ),
                contactName = contactName ?: throw Util.missingProperty(
                    "contactName", "contactName", reader
                ),
                contactPhone = contactPhone ?: throw Util.missingProperty(
                    "contactPhone", "contactPhone", reader
                ),
                contactEmail = contactEmail ?: throw Util.missingProperty(
                    "contactEmail", "contactEmail", reader
                ),
                paymentType = paymentType ?: throw Util.missingProperty(
                    "paymentType", "paymentType", reader
                ),
                withdrawalFromAmount = withdrawalFromAmount,
                promoCode = promoCode,
                bonusCharge = bonusCharge
            )
        }
        // Reaching here means at least one optional key was missing. The synthetic constructor
        // takes the eighteen parameters, an int mask and a DefaultConstructorMarker, and the
        // lookup is stored in constructorRef for later calls.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: ApiOrderRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Set bits in mask0 make the constructor ignore the argument passed and use the default:
        // with only promoCode read, bits 15 and 17 stay set, which gives withdrawalFromAmount 0
        // and bonusCharge null. Required strings are checked left to right, so the first missing
        // key in parameter order is the one reported. The marker slot is always passed as null.
        return localConstructor.newInstance(
            cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
            deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
            deliveryPeriodTimeId ?: throw Util.missingProperty(
                "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
            ),
            cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            street ?: throw Util.missingProperty("street", "street", reader),
            floor ?: throw Util.missingProperty("floor", "floor", reader),
            apartment ?: throw Util.missingProperty("apartment", "apartment", reader),
            house ?: throw Util.missingProperty("house", "house", reader),
            geopoint ?: throw Util.missingProperty("geopoint", "geopoint", reader),
            comment ?: throw Util.missingProperty("comment", "comment", reader),
            commentAssortmentLack ?: throw Util.missingProperty(
                "commentAssortmentLack", "commentAssortmentLack", reader
            ),
            contactName ?: throw Util.missingProperty("contactName", "contactName", reader),
            contactPhone ?: throw Util.missingProperty("contactPhone", "contactPhone", reader),
            contactEmail ?: throw Util.missingProperty("contactEmail", "contactEmail", reader),
            paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
            withdrawalFromAmount,
            promoCode,
            bonusCharge,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; wrapping the adapter with
     * nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: ApiOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, optionals included, and the optional fields are handed to their
        // nullable adapters even when their value is null.
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryPeriodTimeId")
        stringAdapter.toJson(writer, value_.deliveryPeriodTimeId)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("floor")
        stringAdapter.toJson(writer, value_.floor)
        writer.name("apartment")
        stringAdapter.toJson(writer, value_.apartment)
        writer.name("house")
        stringAdapter.toJson(writer, value_.house)
        writer.name("geopoint")
        stringAdapter.toJson(writer, value_.geopoint)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("commentAssortmentLack")
        stringAdapter.toJson(writer, value_.commentAssortmentLack)
        writer.name("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.name("contactPhone")
        stringAdapter.toJson(writer, value_.contactPhone)
        writer.name("contactEmail")
        stringAdapter.toJson(writer, value_.contactEmail)
        writer.name("paymentType")
        stringAdapter.toJson(writer, value_.paymentType)
        writer.name("withdrawalFromAmount")
        nullableIntAdapter.toJson(writer, value_.withdrawalFromAmount)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("bonusCharge")
        nullableIntAdapter.toJson(writer, value_.bonusCharge)
        writer.endObject()
    }
}
