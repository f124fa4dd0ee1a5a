package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Util

class ApiOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiOrderRequest>() {
    /**
     * Option indices follow this order, and the when-branches and mask bits in fromJson depend on
     * it. Reordering or inserting names breaks them.
     */
    private val options: JsonOptions = JsonOptions.of(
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

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cartId"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "withdrawalFromAmount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promoCode"
    )

    @Volatile
    private var constructorRef: Constructor<ApiOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiOrderRequest"})"
    override fun fromJson(reader: JsonReader): ApiOrderRequest {
        reader.b()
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
        // Every bit starts set, meaning use the default. Only the bits for the three defaulted
        // parameters, 15 to 17, are ever cleared.
        var mask0 = -1
        while (reader.j()) {
            when (reader.c0(options)) {
                -1 -> {
                    // An unknown key is ignored, both its name and its value.
                    reader.j0()
                    reader.m0()
                }

                0 -> {
                    // Fields 0 to 14 are required non-null strings. An explicit JSON null fails at
                    // once, and a missing key fails at construction.
                    cartId = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "cartId", "cartId", reader
                    )
                }

                1 -> {
                    deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "deliveryDate", "deliveryDate", reader
                    )
                }

                2 -> {
                    deliveryPeriodTimeId = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
                    )
                }

                3 -> {
                    cityId = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "cityId", "cityId", reader
                    )
                }

                4 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "street", "street", reader
                    )
                }

                5 -> {
                    floor = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "floor", "floor", reader
                    )
                }

                6 -> {
                    apartment = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "apartment", "apartment", reader
                    )
                }

                7 -> {
                    house = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "house", "house", reader
                    )
                }

                8 -> {
                    geopoint = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "geopoint", "geopoint", reader
                    )
                }

                9 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "comment", "comment", reader
                    )
                }

                10 -> {
                    commentAssortmentLack = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "commentAssortmentLack", "commentAssortmentLack", reader
                    )
                }

                11 -> {
                    contactName = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "contactName", "contactName", reader
                    )
                }

                12 -> {
                    contactPhone = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "contactPhone", "contactPhone", reader
                    )
                }

                13 -> {
                    contactEmail = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "contactEmail", "contactEmail", reader
                    )
                }

                14 -> {
                    paymentType = stringAdapter.fromJson(reader) ?: throw Util.l(
                        "paymentType", "paymentType", reader
                    )
                }

                15 -> {
                    // A JSON null is accepted here and kept as null, not replaced by the default
                    // 0, because the mask bit is still cleared.
                    withdrawalFromAmount = nullableIntAdapter.fromJson(reader)
                    // Bit 15 maps to option index 15. Clearing it records that
                    // withdrawalFromAmount was present, even as JSON null, so its default of 0
                    // must not be applied.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    promoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    bonusCharge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.e()
        // 0xfffc7fff has bits 15, 16 and 17 cleared. When all three optional keys were present,
        // every argument is known and the plain constructor is called directly.
        if (mask0 == 0xfffc7fff.toInt()) {
            return ApiOrderRequest(
                cartId = cartId ?: throw Util.g("cartId", "cartId", reader),
                deliveryDate = deliveryDate ?: throw Util.g(
                    "deliveryDate", "deliveryDate", reader
                ),
                deliveryPeriodTimeId = deliveryPeriodTimeId ?: throw Util.g(
                    "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
                ),
                cityId = cityId ?: throw Util.g("cityId", "cityId", reader),
                street = street ?: throw Util.g("street", "street", reader),
                floor = floor ?: throw Util.g("floor", "floor", reader),
                apartment = apartment ?: throw Util.g("apartment", "apartment", reader),
                house = house ?: throw Util.g("house", "house", reader),
                geopoint = geopoint ?: throw Util.g("geopoint", "geopoint", reader),
                comment = comment ?: throw Util.g("comment", "comment", reader),
                commentAssortmentLack = commentAssortmentLack ?: throw Util.g(
                    "commentAssortmentLack", "commentAssortmentLack", reader
                ),
                contactName = contactName ?: throw Util.g(
                    "contactName", "contactName", reader
                ),
                contactPhone = contactPhone ?: throw Util.g(
                    "contactPhone", "contactPhone", reader
                ),
                contactEmail = contactEmail ?: throw Util.g(
                    "contactEmail", "contactEmail", reader
                ),
                paymentType = paymentType ?: throw Util.g(
                    "paymentType", "paymentType", reader
                ),
                withdrawalFromAmount = withdrawalFromAmount,
                promoCode = promoCode,
                bonusCharge = bonusCharge
            )
        }
        // The synthetic defaults constructor takes the 18 values, an int bitmask and a marker. Set
        // bits in the mask make it use the declared default for that position. It is looked up
        // once and cached, and a racing lookup only repeats the same work.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: ApiOrderRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.c
        ).also { this.constructorRef = it }
        // The mask still has bits set for the optional keys that were absent, so the constructor
        // fills in their defaults. For example, a missing withdrawalFromAmount becomes 0, while a
        // missing promoCode stays null.
        return localConstructor.newInstance(
            cartId ?: throw Util.g("cartId", "cartId", reader),
            deliveryDate ?: throw Util.g("deliveryDate", "deliveryDate", reader),
            deliveryPeriodTimeId ?: throw Util.g(
                "deliveryPeriodTimeId", "deliveryPeriodTimeId", reader
            ),
            cityId ?: throw Util.g("cityId", "cityId", reader),
            street ?: throw Util.g("street", "street", reader),
            floor ?: throw Util.g("floor", "floor", reader),
            apartment ?: throw Util.g("apartment", "apartment", reader),
            house ?: throw Util.g("house", "house", reader),
            geopoint ?: throw Util.g("geopoint", "geopoint", reader),
            comment ?: throw Util.g("comment", "comment", reader),
            commentAssortmentLack ?: throw Util.g(
                "commentAssortmentLack", "commentAssortmentLack", reader
            ),
            contactName ?: throw Util.g("contactName", "contactName", reader),
            contactPhone ?: throw Util.g("contactPhone", "contactPhone", reader),
            contactEmail ?: throw Util.g("contactEmail", "contactEmail", reader),
            paymentType ?: throw Util.g("paymentType", "paymentType", reader),
            withdrawalFromAmount,
            promoCode,
            bonusCharge,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiOrderRequest?) {
        if (value_ == null) {
            // Only non-null values are written. A null request must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.p("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.p("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.p("deliveryPeriodTimeId")
        stringAdapter.toJson(writer, value_.deliveryPeriodTimeId)
        writer.p("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.p("street")
        stringAdapter.toJson(writer, value_.street)
        writer.p("floor")
        stringAdapter.toJson(writer, value_.floor)
        writer.p("apartment")
        stringAdapter.toJson(writer, value_.apartment)
        writer.p("house")
        stringAdapter.toJson(writer, value_.house)
        writer.p("geopoint")
        stringAdapter.toJson(writer, value_.geopoint)
        writer.p("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.p("commentAssortmentLack")
        stringAdapter.toJson(writer, value_.commentAssortmentLack)
        writer.p("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.p("contactPhone")
        stringAdapter.toJson(writer, value_.contactPhone)
        writer.p("contactEmail")
        stringAdapter.toJson(writer, value_.contactEmail)
        writer.p("paymentType")
        stringAdapter.toJson(writer, value_.paymentType)
        // Nullable fields are always written, so a null value goes out as an explicit JSON null
        // and never as an omitted key.
        writer.p("withdrawalFromAmount")
        nullableIntAdapter.toJson(writer, value_.withdrawalFromAmount)
        writer.p("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.p("bonusCharge")
        nullableIntAdapter.toJson(writer, value_.bonusCharge)
        writer.g()
    }
}
