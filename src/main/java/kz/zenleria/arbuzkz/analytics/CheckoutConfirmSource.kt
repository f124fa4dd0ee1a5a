/*
 * Marks a checkout confirmation as being for a new or an edited order. value is the snake-cased
 * class name.
 */
package kz.zenleria.arbuzkz.analytics

import unnamed.toSnakeCase

sealed class CheckoutConfirmSource {
    val value: String = javaClass.simpleName.toSnakeCase().lowercase()

    object OrderNew : CheckoutConfirmSource()
    object OrderEdit : CheckoutConfirmSource()
}
