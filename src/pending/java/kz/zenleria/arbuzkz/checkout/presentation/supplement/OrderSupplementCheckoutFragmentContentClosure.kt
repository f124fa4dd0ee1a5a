/*
 * Binds a view model's onConfirmClicked to a receiver as a one-argument string callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is cast to OrderSupplementCheckoutViewModel on each call, so another type throws.
 */
internal class OrderSupplementCheckoutFragmentContentClosure (
    receiver: Any?
) : FunctionReferenceImpl(1, 0, OrderSupplementCheckoutViewModel::class.java, receiver, "onConfirmClicked", "onConfirmClicked(Ljava/lang/String;)V"), Function1<String, Unit> {
    /**
     * Delegates to the view model's onConfirmClicked, passing the string unchanged.
     */
    override fun invoke(p0: String) {
        (this.receiver as OrderSupplementCheckoutViewModel).onConfirmClicked(p0)
    }
}
