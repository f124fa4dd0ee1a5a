/*
 * Wraps the view model's order-again state toggle as a plain no-argument callback.
 */
package kz.zenleria.arbuzkz.order.presentation.details

internal class OrderAgainToggleOrderAgainStateAction(
    private val viewModel: OrderDetailsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleOrderAgainState()
    }
}
