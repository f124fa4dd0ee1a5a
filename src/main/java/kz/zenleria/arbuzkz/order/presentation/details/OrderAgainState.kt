/*
 * Either disabled, or enabled with toggled product ids and a toggle-all flag.
 */
package kz.zenleria.arbuzkz.order.presentation.details

sealed interface OrderAgainState {

    object Disabled : OrderAgainState

    class Enabled(
        val toggledProductsIds: Set<String>,
        val toggleAllProducts: Boolean,
    ) : OrderAgainState
}
