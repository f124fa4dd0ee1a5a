/*
 * Pairs a list of orders with the checkout sum breakdown for an order supplement.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.order.domain.entity.Order

data class OrderSupplementCheckout(
    val orders: List<Order>,
    val sumBreakdown: Sumbreakdown.CheckoutOrderSupplement
)
