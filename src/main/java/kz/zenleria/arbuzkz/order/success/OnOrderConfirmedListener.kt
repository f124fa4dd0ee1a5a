/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package kz.zenleria.arbuzkz.order.success

interface OnOrderConfirmedListener {
    fun onOrderConfirmed()
}
