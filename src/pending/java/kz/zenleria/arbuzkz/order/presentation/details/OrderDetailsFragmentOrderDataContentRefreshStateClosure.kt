/*
 * Wraps the view model's refreshOrder as a no-argument function. Each invoke casts the receiver
 * held by FunctionReferenceBase to OrderDetailsViewModel, and a receiver of any other type makes
 * the cast throw.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FunctionReferenceBase

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentRefreshStateClosure(
    vmDelegate: Any?,
) : FunctionReferenceBase(0, 0, OrderDetailsViewModel::class.java, vmDelegate, "refreshOrder", "refreshOrder()V"),
    Function0<Unit> {
    override fun invoke() {
        (receiver as OrderDetailsViewModel).refreshOrder()
    }
}
