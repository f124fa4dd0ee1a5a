/*
 * Checkout summary data: city, bonus charge, promo code, cashback banner, express, tips, shipping
 * dates, and optional drop-off, replacement, information and invoice entries, plus two derived
 * flags.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.session.domain.entity.Express

data class CheckoutReview(
    val cityId: String,
    val bonusCharge: Int?,
    val sumbreakdown: Sumbreakdown.CheckoutReview,
    val promoCode: PromoCode,
    val freedom: CashbackBanner?,
    val express: Express,
    val selectedTip: Double,
    val tips: List<Tip>,
    val extraChargeAmount: Double,
    val shippingDates: List<ShippingDate>,
    val dropOffOptions: List<DropOffOption>?,
    val replacementOptions: List<ReplacementOption>?,
    val information: Information?,
    val printInvoice: PrintInvoice?
) {
    /**
     * Null and zero both mean bonuses are off, so bonusCharge 0 gives false and 150 gives true.
     */
    val bonusesActivated: Boolean get() = bonusCharge != null && bonusCharge != 0
    /**
     * Only the Success status counts.
     */
    val promocodeActivated: Boolean get() = promoCode.status == PromoCode.Status.Success
}
