/*
 * Sealed event type; its sole case, ShowAlcoAlert, carries a product and a quantity.
 */
package kz.zenleria.arbuzkz.product.controller

import kz.zenleria.arbuzkz.product.entity.Product

sealed class ProductListEvent {
    class ShowAlcoAlert(val product: Product, val quantity: Double): ProductListEvent()
}
