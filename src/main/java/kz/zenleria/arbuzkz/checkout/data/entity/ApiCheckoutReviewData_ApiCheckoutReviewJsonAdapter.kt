/*
 * Reads and writes the checkout review JSON object as ApiCheckoutReviewData.ApiCheckoutReview,
 * across 26 keys covering city, delivery, promo, totals, tips, discounts, bonuses, merchants and
 * delivery options. One Moshi-supplied adapter per distinct value type is built at construction
 * and shared across keys, so the primitive double adapter serves every required amount. fromJson
 * gathers each key into a nullable local in whatever order the keys arrive. It then passes the
 * locals to the constructor, rejecting required keys that are absent or null and leaving optional
 * ones null. toJson writes all 26 keys back in the order listed in options.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.basket.data.entity.ApiSumItem
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class ApiCheckoutReviewData_ApiCheckoutReviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCheckoutReviewData.ApiCheckoutReview>() {
    /**
     * Each string's position, 0 through 25, is the index the when in fromJson matches; inserting a
     * key in the middle shifts every later branch, so this list and the branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityId", "deliveryCost", "deliveryCategory", "promo", "amount", "cashback", "freedom", "summary", "summaryOrigin", "tipTypes", "tipAmount", "productsCost", "discount", "discountPercent", "promoCode", "estimatedExtraChargeAmount", "promoCodeError", "bonusAccrual", "friendsBonusAccrual", "bonusCharge", "merchants", "explication", "dropOffOptions", "replacementOptions", "printInvoice", "information")
    /**
     * Serves only cityId, the one required string; promoCode and promoCodeError go through
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cityId")
    /**
     * Asking for the primitive double type yields an adapter for non-null numbers. It is shared by
     * the nine required amounts: deliveryCost, amount, summary, summaryOrigin, tipAmount,
     * productsCost, estimatedExtraChargeAmount, bonusAccrual and friendsBonusAccrual.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "deliveryCost")
    private val apiDeliveryCategoryAdapter: JsonAdapter<ApiDeliveryCategory> = moshi.adapter(ApiDeliveryCategory::class.java, emptySet(), "deliveryCategory")
    private val apiPromoAdapter: JsonAdapter<ApiPromo> = moshi.adapter(ApiPromo::class.java, emptySet(), "promo")
    /**
     * Typed nullable so cashback is stored without a null check; freedom, printInvoice and
     * information follow the same pattern.
     */
    private val nullableApiCashbackMiniBadgeAdapter: JsonAdapter<ApiCashbackMiniBadge?> = moshi.adapter(ApiCashbackMiniBadge::class.java, emptySet(), "cashback")
    private val nullableApiFreedomAdapter: JsonAdapter<ApiFreedom?> = moshi.adapter(ApiFreedom::class.java, emptySet(), "freedom")
    private val listOfApiTipAdapter: JsonAdapter<List<ApiTip>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiTip::class.java), emptySet(), "tipTypes")
    /**
     * The boxed Double type, unlike the primitive one requested for deliveryCost, lets discount,
     * discountPercent and bonusCharge hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoCode")
    private val listOfApiMerchantAdapter: JsonAdapter<List<ApiMerchant>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiMerchant::class.java), emptySet(), "merchants")
    /**
     * Nests two parameterized types so explication resolves to ApiData of a List of ApiSumItem
     * rather than a raw ApiData or raw List.
     */
    private val apiDataOfListOfApiSumItemAdapter: JsonAdapter<ApiData<List<ApiSumItem>>> = moshi.adapter(Types.newParameterizedType(ApiData::class.java, Types.newParameterizedType(List::class.java, ApiSumItem::class.java)), emptySet(), "explication")
    /**
     * The dropOffOptions and replacementOptions list adapters are typed nullable, while tipTypes
     * and merchants use non-null list types and must be present.
     */
    private val nullableListOfApiDropOffOptionAdapter: JsonAdapter<List<ApiDropOffOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiDropOffOption::class.java), emptySet(), "dropOffOptions")
    private val nullableListOfApiReplacementOptionAdapter: JsonAdapter<List<ApiReplacementOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiReplacementOption::class.java), emptySet(), "replacementOptions")
    private val nullableApiPrintInvoiceAdapter: JsonAdapter<ApiPrintInvoice?> = moshi.adapter(ApiPrintInvoice::class.java, emptySet(), "printInvoice")
    private val nullableApiInformationAdapter: JsonAdapter<ApiInformation?> = moshi.adapter(ApiInformation::class.java, emptySet(), "information")
    public override fun toString(): String = "GeneratedJsonAdapter(ApiCheckoutReviewData.ApiCheckoutReview)"

    /**
     * Example: an object with every required key, "discount": null and an unlisted "extra": 5
     * yields discount = null, skips extra and succeeds; removing bonusAccrual from that same input
     * throws at the constructor call instead.
     */
    public override fun fromJson(reader: JsonReader): ApiCheckoutReviewData.ApiCheckoutReview {
        var cityId: String? = null
        var deliveryCost: Double? = null
        var deliveryCategory: ApiDeliveryCategory? = null
        var promo: ApiPromo? = null
        var amount: Double? = null
        var cashback: ApiCashbackMiniBadge? = null
        var freedom: ApiFreedom? = null
        var summary: Double? = null
        var summaryOrigin: Double? = null
        var tipTypes: List<ApiTip>? = null
        var tipAmount: Double? = null
        var productsCost: Double? = null
        var discount: Double? = null
        var discountPercent: Double? = null
        var promoCode: String? = null
        var estimatedExtraChargeAmount: Double? = null
        var promoCodeError: String? = null
        var bonusAccrual: Double? = null
        var friendsBonusAccrual: Double? = null
        var bonusCharge: Double? = null
        var merchants: List<ApiMerchant>? = null
        var explication: ApiData<List<ApiSumItem>>? = null
        var dropOffOptions: List<ApiDropOffOption>? = null
        var replacementOptions: List<ApiReplacementOption>? = null
        var printInvoice: ApiPrintInvoice? = null
        var information: ApiInformation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                // Required keys follow one pattern: read with a non-null adapter and throw the
                // unexpected-null error naming the key if the value is JSON null. A repeated key
                // simply overwrites the earlier value.
                0 -> { cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader) }
                1 -> { deliveryCost = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCost", "deliveryCost", reader) }
                2 -> { deliveryCategory = apiDeliveryCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCategory", "deliveryCategory", reader) }
                3 -> { promo = apiPromoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo", "promo", reader) }
                4 -> { amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader) }
                // Optional keys are stored as read, so an explicit null and an absent key both
                // leave the property null.
                5 -> { cashback = nullableApiCashbackMiniBadgeAdapter.fromJson(reader) }
                6 -> { freedom = nullableApiFreedomAdapter.fromJson(reader) }
                7 -> { summary = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader) }
                8 -> { summaryOrigin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaryOrigin", "summaryOrigin", reader) }
                9 -> { tipTypes = listOfApiTipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipTypes", "tipTypes", reader) }
                10 -> { tipAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipAmount", "tipAmount", reader) }
                11 -> { productsCost = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsCost", "productsCost", reader) }
                12 -> { discount = nullableDoubleAdapter.fromJson(reader) }
                13 -> { discountPercent = nullableDoubleAdapter.fromJson(reader) }
                14 -> { promoCode = nullableStringAdapter.fromJson(reader) }
                15 -> { estimatedExtraChargeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedExtraChargeAmount", "estimatedExtraChargeAmount", reader) }
                16 -> { promoCodeError = nullableStringAdapter.fromJson(reader) }
                17 -> { bonusAccrual = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusAccrual", "bonusAccrual", reader) }
                18 -> { friendsBonusAccrual = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendsBonusAccrual", "friendsBonusAccrual", reader) }
                19 -> { bonusCharge = nullableDoubleAdapter.fromJson(reader) }
                20 -> { merchants = listOfApiMerchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchants", "merchants", reader) }
                21 -> { explication = apiDataOfListOfApiSumItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explication", "explication", reader) }
                22 -> { dropOffOptions = nullableListOfApiDropOffOptionAdapter.fromJson(reader) }
                23 -> { replacementOptions = nullableListOfApiReplacementOptionAdapter.fromJson(reader) }
                24 -> { printInvoice = nullableApiPrintInvoiceAdapter.fromJson(reader) }
                25 -> { information = nullableApiInformationAdapter.fromJson(reader) }
                -1 -> {
                    // A -1 result has not consumed the name, so both the name and its value are
                    // skipped, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject expects the closing brace, which is where the reader sits once hasNext returns
        // false.
        reader.endObject()
        // A required local still null here means its key never appeared, and a missing-property
        // error naming it is thrown. Arguments are evaluated in written order, so with several
        // keys absent the first one reported is the earliest in this list, starting with cityId.
        // Optional locals pass through as null.
        return ApiCheckoutReviewData.ApiCheckoutReview(cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader), deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "deliveryCost", reader), deliveryCategory = deliveryCategory ?: throw Util.missingProperty("deliveryCategory", "deliveryCategory", reader), promo = promo ?: throw Util.missingProperty("promo", "promo", reader), amount = amount ?: throw Util.missingProperty("amount", "amount", reader), cashback = cashback, freedom = freedom, summary = summary ?: throw Util.missingProperty("summary", "summary", reader), summaryOrigin = summaryOrigin ?: throw Util.missingProperty("summaryOrigin", "summaryOrigin", reader), tipTypes = tipTypes ?: throw Util.missingProperty("tipTypes", "tipTypes", reader), tipAmount = tipAmount ?: throw Util.missingProperty("tipAmount", "tipAmount", reader), productsCost = productsCost ?: throw Util.missingProperty("productsCost", "productsCost", reader), discount = discount, discountPercent = discountPercent, promoCode = promoCode, estimatedExtraChargeAmount = estimatedExtraChargeAmount ?: throw Util.missingProperty("estimatedExtraChargeAmount", "estimatedExtraChargeAmount", reader), promoCodeError = promoCodeError, bonusAccrual = bonusAccrual ?: throw Util.missingProperty("bonusAccrual", "bonusAccrual", reader), friendsBonusAccrual = friendsBonusAccrual ?: throw Util.missingProperty("friendsBonusAccrual", "friendsBonusAccrual", reader), bonusCharge = bonusCharge, merchants = merchants ?: throw Util.missingProperty("merchants", "merchants", reader), explication = explication ?: throw Util.missingProperty("explication", "explication", reader), dropOffOptions = dropOffOptions, replacementOptions = replacementOptions, printInvoice = printInvoice, information = information)
    }

    public override fun toJson(writer: JsonWriter, value_: ApiCheckoutReviewData.ApiCheckoutReview?) {
        // A null value is refused instead of written as JSON null; callers needing that must wrap
        // the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, including nullable ones whose value is null; whether such a pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("deliveryCost")
        doubleAdapter.toJson(writer, value_.deliveryCost)
        writer.name("deliveryCategory")
        apiDeliveryCategoryAdapter.toJson(writer, value_.deliveryCategory)
        writer.name("promo")
        apiPromoAdapter.toJson(writer, value_.promo)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("cashback")
        nullableApiCashbackMiniBadgeAdapter.toJson(writer, value_.cashback)
        writer.name("freedom")
        nullableApiFreedomAdapter.toJson(writer, value_.freedom)
        writer.name("summary")
        doubleAdapter.toJson(writer, value_.summary)
        writer.name("summaryOrigin")
        doubleAdapter.toJson(writer, value_.summaryOrigin)
        writer.name("tipTypes")
        listOfApiTipAdapter.toJson(writer, value_.tipTypes)
        writer.name("tipAmount")
        doubleAdapter.toJson(writer, value_.tipAmount)
        writer.name("productsCost")
        doubleAdapter.toJson(writer, value_.productsCost)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("discountPercent")
        nullableDoubleAdapter.toJson(writer, value_.discountPercent)
        writer.name("promoCode")
        nullableStringAdapter.toJson(writer, value_.promoCode)
        writer.name("estimatedExtraChargeAmount")
        doubleAdapter.toJson(writer, value_.estimatedExtraChargeAmount)
        writer.name("promoCodeError")
        nullableStringAdapter.toJson(writer, value_.promoCodeError)
        writer.name("bonusAccrual")
        doubleAdapter.toJson(writer, value_.bonusAccrual)
        writer.name("friendsBonusAccrual")
        doubleAdapter.toJson(writer, value_.friendsBonusAccrual)
        writer.name("bonusCharge")
        nullableDoubleAdapter.toJson(writer, value_.bonusCharge)
        writer.name("merchants")
        listOfApiMerchantAdapter.toJson(writer, value_.merchants)
        writer.name("explication")
        // explication is written through the same ApiData adapter used to read it, so reading and
        // writing use one shape for this key.
        apiDataOfListOfApiSumItemAdapter.toJson(writer, value_.explication)
        writer.name("dropOffOptions")
        nullableListOfApiDropOffOptionAdapter.toJson(writer, value_.dropOffOptions)
        writer.name("replacementOptions")
        nullableListOfApiReplacementOptionAdapter.toJson(writer, value_.replacementOptions)
        writer.name("printInvoice")
        nullableApiPrintInvoiceAdapter.toJson(writer, value_.printInvoice)
        writer.name("information")
        nullableApiInformationAdapter.toJson(writer, value_.information)
        writer.endObject()
    }

}
