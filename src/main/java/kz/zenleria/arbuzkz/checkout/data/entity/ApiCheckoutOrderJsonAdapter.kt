/*
 * Converts ApiCheckoutOrder to and from a JSON object with Moshi, one property at a time. The
 * constructor builds one delegate adapter per property type, and fromJson and toJson both share
 * them. fromJson matches each name against options and stores the value in a local variable. It
 * rejects explicit nulls and missing values for non-nullable properties. It then builds the object
 * with the primary constructor, or, when isPaid is absent, with a reflective defaults constructor
 * that is looked up once and cached in constructorRef. toJson writes all 32 properties back in the
 * same fixed order as options.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom
import kz.zenleria.arbuzkz.order.data.ApiOrder
import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter

/**
 * JSON adapter for [ApiCheckoutOrder].
 */
class ApiCheckoutOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCheckoutOrder>() {
    @Volatile
    private var constructorRef: Constructor<ApiCheckoutOrder>? = null

    /**
     * selectName returns the position of the matched name in this list, so the order here fixes
     * the numbers in the when branches of fromJson. Inserting, removing or reordering a name means
     * renumbering those branches and keeping the constructor argument order in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "cityId", "deliveryDate", "deliveryPeriod", "deliveryPeriodTimeId",
        "deliveryCost", "deliveryCategory", "amount", "summary", "summaryOrigin",
        "discount", "discountPercent", "promoCode", "shipmentCost", "shipmentSummary",
        "paymentType", "contactName", "contactEmail", "contactPhone", "createdAt",
        "statusText", "statusIndex", "comment", "address", "bonusCharge",
        "bonusAccrual", "paymentDeadline", "payment", "isPaid", "freedom",
        "products", "rateId"
    )
    /**
     * One adapter serves every non-nullable String property. The branches that use it turn a null
     * result into an error themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val apiDeliveryPeriodAdapter: JsonAdapter<ApiCheckoutOrder.ApiDeliveryPeriod> =
        moshi.adapter(ApiCheckoutOrder.ApiDeliveryPeriod::class.java, emptySet(), "deliveryPeriod")
    /**
     * This adapter is requested for the primitive double type to match the non-null Double
     * properties. Nullable Double properties use the boxed java.lang.Double adapter below, so a
     * null can come back.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "deliveryCost")
    private val nullableApiDeliveryCategoryAdapter: JsonAdapter<ApiDeliveryCategory?> =
        moshi.adapter(ApiDeliveryCategory::class.java, emptySet(), "deliveryCategory")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(java.lang.Double::class.java, emptySet(), "summary")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promoCode")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "statusIndex")
    /**
     * payment has the generic type ApiData<ApiOrder.ApiPayment>. Types.newParameterizedType builds
     * that full type so Moshi looks up an adapter for the parameterized form, not for raw ApiData.
     */
    private val apiDataOfApiPaymentAdapter: JsonAdapter<ApiData<ApiOrder.ApiPayment>> =
        moshi.adapter(
            Types.newParameterizedType(ApiData::class.java, ApiOrder.ApiPayment::class.java),
            emptySet(),
            "payment"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPaid")
    private val nullableApiFreedomAdapter: JsonAdapter<ApiFreedom?> =
        moshi.adapter(ApiFreedom::class.java, emptySet(), "freedom")
    /**
     * This is a nested parameterized type, ApiData<List<ApiProduct>>, built inside out. The
     * adapter is typed nullable because products may be absent or null.
     */
    private val nullableApiDataOfListOfApiProductAdapter: JsonAdapter<ApiData<List<ApiProduct>>?> =
        moshi.adapter(
            Types.newParameterizedType(ApiData::class.java, Types.newParameterizedType(List::class.java, ApiProduct::class.java)),
            emptySet(),
            "products"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutOrder)"

    /**
     * Each property starts as null so that the code can detect a missing property after the loop.
     * Required properties are therefore checked only once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ApiCheckoutOrder {
        // false is only a placeholder. When isPaid is absent, its bit in mask0 stays set and the
        // defaults constructor ignores this argument in favour of the declared default.
        var isPaid: Boolean? = false
        var id: String? = null
        var cityId: String? = null
        var deliveryDate: String? = null
        var deliveryPeriod: ApiCheckoutOrder.ApiDeliveryPeriod? = null
        var deliveryPeriodTimeId: String? = null
        var deliveryCost: Double? = null
        var deliveryCategory: ApiDeliveryCategory? = null
        var amount: Double? = null
        var summary: Double? = null
        var summaryOrigin: Double? = null
        var discount: Double? = null
        var discountPercent: Double? = null
        var promoCode: String? = null
        var shipmentCost: Double? = null
        var shipmentSummary: Double? = null
        var paymentType: String? = null
        var contactName: String? = null
        var contactEmail: String? = null
        var contactPhone: String? = null
        var createdAt: String? = null
        var statusText: String? = null
        var statusIndex: Int? = null
        var comment: String? = null
        var address: String? = null
        var bonusCharge: Double? = null
        var bonusAccrual: Double? = null
        var paymentDeadline: String? = null
        var payment: ApiData<ApiOrder.ApiPayment>? = null
        var freedom: ApiFreedom? = null
        var products: ApiData<List<ApiProduct>>? = null
        var rateId: String? = null
        // In mask0, a set bit n means constructor parameter n takes its declared default. The
        // value -1 has all 32 bits set. Only isPaid, at parameter 28, ever clears its bit.
        var mask0 = -1

        reader.beginObject()
        // The loop goes through names in whatever order the JSON gives them. A name that appears
        // twice overwrites the earlier value.
        while (reader.hasNext()) {
            // -1 means the name is not in options, so the name and its whole value, nested or not,
            // are skipped without error.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required property throws at once through
                // unexpectedNull, which names the property and the reader path. A missing property
                // is caught later, at construction.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader)
                2 -> deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
                3 -> deliveryPeriod = apiDeliveryPeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryPeriod", "deliveryPeriod", reader)
                4 -> deliveryPeriodTimeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryPeriodTimeId", "deliveryPeriodTimeId", reader)
                5 -> deliveryCost = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCost", "deliveryCost", reader)
                // Nullable properties accept a JSON null. The variable stays null, which the
                // constructor cannot tell apart from the key being absent.
                6 -> deliveryCategory = nullableApiDeliveryCategoryAdapter.fromJson(reader)
                7 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                8 -> summary = nullableDoubleAdapter.fromJson(reader)
                9 -> summaryOrigin = nullableDoubleAdapter.fromJson(reader)
                10 -> discount = nullableDoubleAdapter.fromJson(reader)
                11 -> discountPercent = nullableDoubleAdapter.fromJson(reader)
                12 -> promoCode = nullableStringAdapter.fromJson(reader)
                13 -> shipmentCost = nullableDoubleAdapter.fromJson(reader)
                14 -> shipmentSummary = nullableDoubleAdapter.fromJson(reader)
                15 -> paymentType = nullableStringAdapter.fromJson(reader)
                16 -> contactName = nullableStringAdapter.fromJson(reader)
                17 -> contactEmail = nullableStringAdapter.fromJson(reader)
                18 -> contactPhone = nullableStringAdapter.fromJson(reader)
                19 -> createdAt = nullableStringAdapter.fromJson(reader)
                20 -> statusText = nullableStringAdapter.fromJson(reader)
                21 -> statusIndex = nullableIntAdapter.fromJson(reader)
                22 -> comment = nullableStringAdapter.fromJson(reader)
                23 -> address = nullableStringAdapter.fromJson(reader)
                24 -> bonusCharge = nullableDoubleAdapter.fromJson(reader)
                25 -> bonusAccrual = nullableDoubleAdapter.fromJson(reader)
                26 -> paymentDeadline = nullableStringAdapter.fromJson(reader)
                27 -> payment = apiDataOfApiPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                // Worked number: 1 shl 28 is 268435456, and its bitwise inverse is -268435457.
                // Assigning it clears only bit 28 and leaves every other bit set. A plain
                // assignment is enough here because no other branch changes the mask.
                28 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)
                    // Clears the default bit of isPaid (parameter 28).
                    mask0 = -268435457
                }
                29 -> freedom = nullableApiFreedomAdapter.fromJson(reader)
                30 -> products = nullableApiDataOfListOfApiProductAdapter.fromJson(reader)
                31 -> rateId = nullableStringAdapter.fromJson(reader)
            }
        }
        // The required checks run only after endObject, so an error for a missing property reports
        // the path after the object has been closed.
        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor can be used.
        if (mask0 == -268435457) {
            // Required properties are checked in parameter order, so when several are missing, the
            // first one in that order is the one reported. The cast of isPaid cannot fail here
            // because this branch is reached only after case 28 stored a non-null value.
            return ApiCheckoutOrder(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
                deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
                deliveryPeriod = deliveryPeriod ?: throw Util.missingProperty("deliveryPeriod", "deliveryPeriod", reader),
                deliveryPeriodTimeId = deliveryPeriodTimeId ?: throw Util.missingProperty("deliveryPeriodTimeId", "deliveryPeriodTimeId", reader),
                deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "deliveryCost", reader),
                deliveryCategory = deliveryCategory,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                summary = summary,
                summaryOrigin = summaryOrigin,
                discount = discount,
                discountPercent = discountPercent,
                promoCode = promoCode,
                shipmentCost = shipmentCost,
                shipmentSummary = shipmentSummary,
                paymentType = paymentType,
                contactName = contactName,
                contactEmail = contactEmail,
                contactPhone = contactPhone,
                createdAt = createdAt,
                statusText = statusText,
                statusIndex = statusIndex,
                comment = comment,
                address = address,
                bonusCharge = bonusCharge,
                bonusAccrual = bonusAccrual,
                paymentDeadline = paymentDeadline,
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                isPaid = isPaid as Boolean,
                freedom = freedom,
                products = products,
                rateId = rateId
            )
        }

        // isPaid was absent: go through the synthetic defaults constructor so its declared default applies.
        val localConstructor: Constructor<ApiCheckoutOrder> = this.constructorRef
            ?: ApiCheckoutOrder::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ApiCheckoutOrder.ApiDeliveryPeriod::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                ApiDeliveryCategory::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                ApiData::class.java,
                Boolean::class.javaPrimitiveType,
                ApiFreedom::class.java,
                ApiData::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments must line up with the parameter types looked up above: the 32 properties
        // in declaration order, then mask0, then null for the DefaultConstructorMarker slot.
        // Non-null Double and Boolean parameters are looked up as primitive types and nullable
        // ones as boxed types, matching the compiled signature. If any type or position differs,
        // getDeclaredConstructor or newInstance fails at runtime.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
            deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
            deliveryPeriod ?: throw Util.missingProperty("deliveryPeriod", "deliveryPeriod", reader),
            deliveryPeriodTimeId ?: throw Util.missingProperty("deliveryPeriodTimeId", "deliveryPeriodTimeId", reader),
            deliveryCost ?: throw Util.missingProperty("deliveryCost", "deliveryCost", reader),
            deliveryCategory,
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            summary,
            summaryOrigin,
            discount,
            discountPercent,
            promoCode,
            shipmentCost,
            shipmentSummary,
            paymentType,
            contactName,
            contactEmail,
            contactPhone,
            createdAt,
            statusText,
            statusIndex,
            comment,
            address,
            bonusCharge,
            bonusAccrual,
            paymentDeadline,
            payment ?: throw Util.missingProperty("payment", "payment", reader),
            isPaid,
            freedom,
            products,
            rateId,
            mask0,
            null
        )
    }

    /**
     * toJson refuses a null value. Callers that need to write null wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ApiCheckoutOrder?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as options. fromJson does not depend on that order,
        // so it only affects how the output looks.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryPeriod")
        apiDeliveryPeriodAdapter.toJson(writer, value_.deliveryPeriod)
        writer.name("deliveryPeriodTimeId")
        stringAdapter.toJson(writer, value_.deliveryPeriodTimeId)
        writer.name("deliveryCost")
        doubleAdapter.toJson(writer, value_.deliveryCost)
        writer.name("deliveryCategory")
        // Nullable properties go through their nullable adapters, so a null value is handed to the
        // writer rather than failing.
        nullableApiDeliveryCategoryAdapter.toJson(writer, value_.deliveryCategory)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("summary")
        nullableDoubleAdapter.toJson(writer, value_.summary)
        writer.name("summaryOrigin")
        nullableDoubleAdapter.toJson(writer, value_.summaryOrigin)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("discountPercent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("shipmentCost")
        nullableDoubleAdapter.toJson(writer, value_.shipmentCost)
        writer.name("shipmentSummary")
        nullableDoubleAdapter.toJson(writer, value_.shipmentSummary)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value_.paymentType)
        writer.name("contactName")
        nullableStringAdapter.toJson(writer, value_.contactName)
        writer.name("contactEmail")
        nullableStringAdapter.toJson(writer, value_.contactEmail)
        writer.name("contactPhone")
        nullableStringAdapter.toJson(writer, value_.contactPhone)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("statusText")
        nullableStringAdapter.toJson(writer, value_.statusText)
        writer.name("statusIndex")
        nullableIntAdapter.toJson(writer, value_.statusIndex)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("bonusCharge")
        nullableDoubleAdapter.toJson(writer, value_.bonusCharge)
        writer.name("bonusAccrual")
        nullableDoubleAdapter.toJson(writer, value_.bonusAccrual)
        writer.name("paymentDeadline")
        nullableStringAdapter.toJson(writer, value_.paymentDeadline)
        writer.name("payment")
        // payment is non-null in the model and uses the parameterized adapter built in the
        // constructor, so the generic type is kept when writing.
        apiDataOfApiPaymentAdapter.toJson(writer, value_.payment)
        writer.name("isPaid")
        // isPaid is always written. Output from this method, read back by fromJson, therefore sets
        // bit 28 and takes the primary constructor path instead of the reflective one.
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("freedom")
        nullableApiFreedomAdapter.toJson(writer, value_.freedom)
        writer.name("products")
        // products goes through the nested parameterized adapter, so each ApiProduct in the list
        // uses its own adapter from the same Moshi instance.
        nullableApiDataOfListOfApiProductAdapter.toJson(writer, value_.products)
        writer.name("rateId")
        nullableStringAdapter.toJson(writer, value_.rateId)
        // endObject closes the object opened above. Every name written between them is paired with
        // exactly one value.
        writer.endObject()
    }
}
