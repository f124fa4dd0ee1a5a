/*
 * Defines the one action the Sonic screen dispatches: open order success.
 */
package kz.zenleria.arbuzkz.checkout.presentation.sonic

sealed class MCSonicAction {
    data object NavigateToOrderOperationSuccess : MCSonicAction()
}
