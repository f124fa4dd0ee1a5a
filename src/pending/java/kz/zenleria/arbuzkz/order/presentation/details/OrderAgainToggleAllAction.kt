/*
 * Adapts the view model's toggle-all call into a no-argument function object.
 */
package kz.zenleria.arbuzkz.order.presentation.details

internal class OrderAgainToggleAllAction(
    private val viewModel: OrderDetailsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleAllProducts()
    }
}
