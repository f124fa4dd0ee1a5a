/*
 * Adapts the view model's fetchPaymentMethods, which returns a Job, into a no-argument Unit
 * callback; each invoke casts the bound receiver, calls it and discards the Job.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import kotlin.jvm.internal.AdaptedFunctionReference

internal class CheckoutPaymentMethodsFragmentCheckoutPaymentMethodsContentClosure1x1x1(owner: Any) : AdaptedFunctionReference(
    0,
    8,
    CheckoutPaymentMethodsViewModel::class.java,
    owner,
    "fetchPaymentMethods",
    "fetchPaymentMethods()Lkotlinx/coroutines/Job;"
), () -> Unit {
    override fun invoke() {
        (receiver as CheckoutPaymentMethodsViewModel).fetchPaymentMethods()
    }
}
