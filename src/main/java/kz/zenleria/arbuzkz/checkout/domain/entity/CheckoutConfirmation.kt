/*
 * Pairs a placed order with its operation type and turns them into the OrderInfo used after
 * checkout.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

import java.util.Date
import kz.zenleria.arbuzkz.order.domain.entity.Order

/**
 * orderNumber defaults to null when the caller omits it.
 */
data class CheckoutConfirmation(
    val order: Order,
    val operationType: CheckoutOperationType,
    val orderNumber: Int? = null
) {
    /**
     * Requires order.summary to be non-null, or `!!` throws. A missing paymentDeadline becomes the
     * current time.
     */
    fun getOrderInfo() = OrderInfo(
        orderId = order.id,
        totalSum = order.summary!!.toInt(),
        checkoutOrderOperationType = operationType,
        thankYouCashbackBanner = order.thankYouCashbackBanner,
        cashbackBanner = order.cashbackBanner,
        deliveryDate = order.deliveryDate,
        deliveryPeriodTime = order.deliveryPeriod,
        paymentDeadline = order.paymentDeadline ?: Date(),
        payment = order.payment,
        orderNumber = orderNumber,
        freedomPaymentDeeplink = order.payment.freedomSuperAppDeeplink
    )
}
