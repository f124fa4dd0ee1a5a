/*
 * Click handler run as a suspend block: it waits 300 ms and then passes the row's method to
 * onClick. If the coroutine is cancelled during the wait, delay throws and onClick never runs.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.Unit
import kotlin.jvm.functions.Function1

import kz.zenleria.arbuzkz.order.payment.PaymentMethod

import kotlinx.coroutines.delay

import unnamed.uR

internal class OrderDetailsPaymentBottomSheetPaymentMethodRowClosure1x1x1(
    private val onClick: Function1<PaymentMethod, Unit>,
    private val method: PaymentMethod,
) : suspend (uR) -> Unit {
    override suspend fun invoke(p1: uR) {
        delay(300L)
        onClick(method)
    }
}
