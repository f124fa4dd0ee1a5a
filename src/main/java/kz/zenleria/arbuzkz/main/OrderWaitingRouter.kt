/*
 * Opens checkout waiting for an order id; openCompletePaymentFirst defaults to false.
 */
package kz.zenleria.arbuzkz.main

interface OrderWaitingRouter {

    fun openCheckoutWaiting(orderId: String, openCompletePaymentFirst: Boolean = false)
}
