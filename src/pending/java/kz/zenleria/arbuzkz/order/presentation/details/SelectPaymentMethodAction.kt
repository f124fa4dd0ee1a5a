package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.Unit
import kotlin.jvm.functions.Function1

import kz.zenleria.arbuzkz.order.payment.PaymentMethod

import unnamed.Bb2

/**
 * Selection callback that reads sheet.viewModel on each call. It casts selectedPaymentMethod to
 * Bb2 and passes the chosen method to k. Any other type throws ClassCastException.
 */
internal class SelectPaymentMethodAction(
    private val sheet: OrderDetailsPaymentBottomSheet,
) : Function1<PaymentMethod, Unit> {
    override fun invoke(p1: PaymentMethod) {
        (sheet.viewModel.selectedPaymentMethod as Bb2).k(p1)
    }
}
