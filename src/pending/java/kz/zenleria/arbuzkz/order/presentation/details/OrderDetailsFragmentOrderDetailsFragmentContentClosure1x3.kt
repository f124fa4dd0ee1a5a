/*
 * Bound reference to fetchOrderClick. Invoking it casts receiver to OrderDetailsViewModel and
 * calls fetchOrderClick, so a receiver of another type fails at call time.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FunctionReferenceBase

internal class OrderDetailsFragmentOrderDetailsFragmentContentClosure1x3(
    receiver: Any?,
) : FunctionReferenceBase(
    0,
    0,
    OrderDetailsViewModel::class.java,
    receiver,
    "fetchOrderClick",
    "fetchOrderClick()V",
),
    () -> Unit {
    override fun invoke() {
        (receiver as OrderDetailsViewModel).fetchOrderClick()
    }
}
