/*
 * Pay-button callback: each invocation calls onPayClicked on the view model it was built with.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class PayClickAction(
    private val receiver: OrderDetailsPaymentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onPayClicked()
    }
}
