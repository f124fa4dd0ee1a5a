/*
 * Function object bound to one fragment that closes that fragment when invoked, so it can be
 * passed as a callback.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PayBoxPaymentCardFragment.close()
internal class PayBoxPaymentCardFragmentShowTimerDialogClosure(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, PayBoxPaymentCardFragment::class.java, "close", "close()V", 0),
    Function0<Unit> {

    /**
     * A receiver other than a PayBoxPaymentCardFragment makes this cast throw ClassCastException.
     */
    override fun invoke() {
        (receiver as PayBoxPaymentCardFragment).close()
    }
}
