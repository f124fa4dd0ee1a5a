/*
 * Binds a view model's onFetchCheckoutRequested to a receiver as a no-argument callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches the descriptor ()V; a receiver that is not the view model makes invoke throw.
 */
internal class OrderSupplementCheckoutFragmentGetErrorStateParamsClosure2(
    receiver: Any?
) : FunctionReferenceImpl(0, 0, OrderSupplementCheckoutViewModel::class.java, receiver, "onFetchCheckoutRequested", "onFetchCheckoutRequested()V"), Function0<Unit> {
    /**
     * Asks the view model to fetch the checkout again.
     */
    override fun invoke() {
        (this.receiver as OrderSupplementCheckoutViewModel).onFetchCheckoutRequested()
    }
}
