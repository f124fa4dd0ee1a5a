/*
 * Declares basket failures; only a missing-address case exists.
 */
package kz.zenleria.arbuzkz.basket.presenetation

sealed class CartException : Exception() {

    class AddressEmptyException : CartException()
}
