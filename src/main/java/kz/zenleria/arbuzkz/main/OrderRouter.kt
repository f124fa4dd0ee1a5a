/*
 * Opens an order by id; openCompletePaymentFirst stays false unless requested.
 */
package kz.zenleria.arbuzkz.main

interface OrderRouter {

    fun openOrder(orderId: String, openCompletePaymentFirst: Boolean = false)
}
