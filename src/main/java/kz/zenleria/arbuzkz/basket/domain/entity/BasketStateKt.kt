/*
 * Reads the quantity from a basket state, or null when the state carries none.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

val BasketState.quantity: Double?
    get() {
        return when (this) {
            is BasketState.InBasket -> this.quantity
            is BasketState.Changed -> this.quantity
            else -> null
        }
    }
