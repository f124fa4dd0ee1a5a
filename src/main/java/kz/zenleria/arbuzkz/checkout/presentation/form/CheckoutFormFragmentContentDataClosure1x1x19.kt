/*
 * Adapts a receiver into a one-argument callback that hands each ViewModelActions value to
 * CheckoutViewModel.dispatch after a per-call cast.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import unnamed.ViewModelActions

// Bound reference to CheckoutViewModel.dispatch.
internal class CheckoutFormFragmentContentDataClosure1x1x19(private val receiver: Any?)
    : Function1<ViewModelActions, Unit> {

    override fun invoke(p0: ViewModelActions) {
        (receiver as CheckoutViewModel).dispatch(p0)
    }

}
