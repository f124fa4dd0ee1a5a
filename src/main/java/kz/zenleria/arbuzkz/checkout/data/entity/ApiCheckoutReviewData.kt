/*
 * Converts the checkout review response, once Moshi has parsed it, into the domain CheckoutReview
 * model. The outer class holds the review, wrapped in ApiData, alongside delivery dates and
 * express info. The nested class holds the review's raw fields. toCheckoutReview reads everything
 * through review.data and hands nested objects to their own map functions or to the cashback
 * mappers.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.basket.data.entity.ApiSumItem
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutReview
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.data.entity.ApiCashbackMiniBadge
import kz.zenleria.arbuzkz.freedom.data.entity.ApiFreedom
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackBannerMapper
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackMiniBadgeMapper
import kz.zenleria.arbuzkz.session.data.entity.ApiExpress

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class; a missing non-null property such as express
 * makes parsing fail rather than yield null.
 */
@JsonClass(generateAdapter = true)
internal data class ApiCheckoutReviewData(
    val review: ApiData<ApiCheckoutReview>,
    val deliveryDates: List<ApiShippingDate>,
    val express: ApiExpress,
) {
    /**
     * Nullable properties may be absent or null in the JSON, while every non-null one must be
     * present for the generated adapter to succeed.
     */
    @JsonClass(generateAdapter = true)
    data class ApiCheckoutReview(
        val cityId: String,
        val deliveryCost: Double,
        val deliveryCategory: ApiDeliveryCategory,
        val promo: ApiPromo,
        val amount: Double,
        val cashback: ApiCashbackMiniBadge?,
        val freedom: ApiFreedom?,
        val summary: Double,
        val summaryOrigin: Double,
        val tipTypes: List<ApiTip>,
        val tipAmount: Double,
        val productsCost: Double,
        val discount: Double?,
        val discountPercent: Double?,
        val promoCode: String?,
        val estimatedExtraChargeAmount: Double,
        val promoCodeError: String?,
        val bonusAccrual: Double,
        val friendsBonusAccrual: Double,
        val bonusCharge: Double?,
        val merchants: List<ApiMerchant>,
        val explication: ApiData<List<ApiSumItem>>,
        val dropOffOptions: List<ApiDropOffOption>?,
        val replacementOptions: List<ApiReplacementOption>?,
        val printInvoice: ApiPrintInvoice?,
        val information: ApiInformation?,
    )

    /**
     * bonusCharge is truncated by toInt, so 150.7 becomes 150. hasAlcohol is always false here.
     * The nullable option lists and objects stay null instead of becoming empty.
     */
    fun toCheckoutReview(): CheckoutReview {
        return CheckoutReview(
            cityId = review.data.cityId,
            bonusCharge = review.data.bonusCharge?.toInt(),
            sumbreakdown = Sumbreakdown.CheckoutReview(
                items = review.data.explication.data.map(ApiSumItem::map),
                friendsBonusAccrual = review.data.friendsBonusAccrual,
                totalSum = review.data.summary,
                cashbackMiniBadge = review.data.cashback?.let(CashbackMiniBadgeMapper::map),
                bonusAccrual = review.data.bonusAccrual,
                hasAlcohol = false,
            ),
            promoCode = review.data.promo.map(),
            freedom = review.data.freedom?.cashbackBanner?.let(CashbackBannerMapper::map),
            express = express.map(),
            selectedTip = review.data.tipAmount,
            tips = review.data.tipTypes.map {
                // The when is used as a value, so it must cover every ApiTip type. For presets
                // with values 5 and 10, a tipAmount of 10 gives the manual tip 0.0, while 7 gives
                // it 7.0.
                when (it) {
                    is ApiPercentageTip -> it.map()
                    is ApiFixedTip -> it.map()
                    // A custom amount is only shown when it matches none of the preset tips
                    is ApiManualTip -> it.map(
                        amount = review.data.tipAmount.takeUnless { tipAmount ->
                            review.data.tipTypes.any { tip -> tip.value == tipAmount }
                        } ?: 0.0
                    )
                }
            },
            extraChargeAmount = review.data.estimatedExtraChargeAmount,
            shippingDates = deliveryDates.map(ApiShippingDate::map),
            dropOffOptions = review.data.dropOffOptions?.map { it.map() },
            replacementOptions = review.data.replacementOptions?.map { it.map() },
            printInvoice = review.data.printInvoice?.map(),
            information = review.data.information?.map(),
        )
    }
}
