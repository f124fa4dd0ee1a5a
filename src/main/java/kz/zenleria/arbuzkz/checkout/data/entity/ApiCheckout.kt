/*
 * Converts the Moshi-parsed checkout response into the domain Checkout. map() derives the price
 * breakdown and an alcohol flag from the nested cart, then maps each option list to domain values.
 * Absent drop-off and replacement options become empty lists, while absent information and invoice
 * stay null.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.mapper.ProfilePostMapper
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.checkout.domain.entity.Checkout
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingData
import kz.zenleria.arbuzkz.common.data.ApiCity
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackBannerMapper
import kz.zenleria.arbuzkz.freedom.data.mapper.CashbackMiniBadgeMapper

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiCheckout(
    val cart: ApiData<ApiCart>,
    val cities: List<ApiCity>,
    val paymentTypes: List<ApiPaymentMethod>,
    val deliveryDates: List<ApiShippingDate>,
    val deliveryCategories: List<ApiDeliveryCategory>,
    val selfDeliveryPoints: List<ApiSelfDeliveryPoint>?,
    val tipTypes: List<ApiTip>,
    val promo: ApiPromo,
    val user: ApiProfilePost,
    val dropOffOptions: List<ApiDropOffOption>?,
    val replacementOptions: List<ApiReplacementOption>?,
    val information: ApiInformation?,
    val printInvoice: ApiPrintInvoice?
) {
    fun map(): Checkout {
        val paymentMethods = paymentTypes.map { it.map() }
        // Explication entries whose map() returns null are dropped from the breakdown.
        val explicationDomain = cart.data.explication.data.map { it.map() }.filterNotNull()
        // True when at least one mapped cart product is alcoholic; the same flag goes into both
        // the breakdown and the Checkout.
        val hasAlcohol = cart.data.cartProducts.data.map { it.map() }.any { it.isAlcohol }
        // Express and standard delivery prices come from the categories with ids "3" and "2", and
        // each is null if its category is absent. The fallback is the value of the last raw
        // explication entry, and last() throws if that list is empty. A missing
        // friendsBonusAccrual becomes 0.0.
        val sumBreakdown = Sumbreakdown.Checkout(
            items = explicationDomain,
            totalSum = cart.data.amount,
            cashbackMiniBadge = cart.data.cashback?.let { CashbackMiniBadgeMapper.map(it) },
            deliverySum = Sumbreakdown.DeliverySum(
                expressDeliverySum = deliveryCategories.firstOrNull { it.id == EXPRESS_DELIVERY_CATEGORY_ID }?.price,
                standardDeliverySum = deliveryCategories.firstOrNull { it.id == STANDARD_DELIVERY_CATEGORY_ID }?.price,
                fallback = cart.data.explication.data.last().value
            ),
            friendsBonusAccrual = cart.data.friendsBonusAccrual ?: 0.0,
            bonusAccrual = cart.data.bonusAccrual,
            hasAlcohol = hasAlcohol
        )
        val shippingData = ShippingData(
            dates = deliveryDates.map { it.map() },
            alcoDisclaimer = cart.data.disclaimer
        )
        // cities.first() throws NoSuchElementException on an empty city list; only the first city
        // is used.
        return Checkout(
            cartId = cart.data.id,
            city = cities.first().map(),
            sumbreakdown = sumBreakdown,
            shippingData = shippingData,
            promoCode = promo.map(),
            tips = tipTypes.map {
                // As an expression without an else branch, this when compiles only if these three
                // subtypes cover every ApiTip. Manual tips are mapped with the argument 0.0.
                when (it) {
                    is ApiFixedTip -> it.map()
                    is ApiManualTip -> it.map(0.0)
                    is ApiPercentageTip -> it.map()
                }
            },
            freedom = cart.data.freedom?.cashbackBanner?.let { CashbackBannerMapper.map(it) },
            paymentMethods = paymentMethods,
            dropOffOptions = dropOffOptions?.map { it.map() } ?: emptyList(),
            replacementOption = replacementOptions?.map { it.map() } ?: emptyList(),
            information = information?.map(),
            invoice = printInvoice?.map(),
            hasAlcohol = hasAlcohol,
            user = ProfilePostMapper.map(user)
        )
    }

    companion object {
        /**
         * These ids are matched against ApiDeliveryCategory.id to pick the express and standard
         * delivery prices.
         */
        private const val EXPRESS_DELIVERY_CATEGORY_ID = "3"
        private const val STANDARD_DELIVERY_CATEGORY_ID = "2"
    }
}
