/*
 * Holds the checkout screen's data: cart, city, totals, shipping, promo code and the available
 * tips, payment, drop-off and replacement choices.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.common.domain.User
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner

/**
 * The freedom, information and invoice fields may be null, and list fields may be empty. Because
 * hasAlcohol is nullable, it can be true, false or unknown.
 */
data class Checkout(
    val cartId: String,
    val city: City,
    val sumbreakdown: Sumbreakdown.Checkout,
    val shippingData: ShippingData,
    val promoCode: PromoCode,
    val tips: List<Tip>,
    val freedom: CashbackBanner?,
    val paymentMethods: List<PaymentMethod>,
    val dropOffOptions: List<DropOffOption>,
    val replacementOption: List<ReplacementOption>,
    val information: Information?,
    val invoice: PrintInvoice?,
    val hasAlcohol: Boolean?,
    val user: User
)
