/*
 * Runs a payment-deadline countdown that starts from the milliseconds left until
 * orderInfo.paymentDeadline and emits one element per second. On each element it publishes the
 * time left, formatted as minutes and seconds, to the view model's _paymentDeadline.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import unnamed.DateFormatStyle
import unnamed.DateUtils

internal class CheckoutProcessingViewModelStartCountdownTimerClosure(
    private val orderInfo: OrderInfo,
    private val viewModel: CheckoutProcessingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the deadline has passed, remaining is negative and the range is empty, yet onStart
        // still emits once, so zero is shown at once; with, say, 90000 left, the first value also
        // appears before any one-second delay.
        val remaining = orderInfo.paymentDeadline.time - Date().time
        (remaining downTo 0)
            .asFlow()
            .onEach { delay(1000) }
            .onStart { emit(remaining) }
            .conflate()
            .collect {
                // Each tick recomputes the time left from the deadline, never below zero.
                val left = (orderInfo.paymentDeadline.time - Date().time).coerceAtLeast(0L)
                // Date(left) wraps the remaining milliseconds as a date so the formatter can
                // render them as minutes and seconds.
                viewModel._paymentDeadline.value =
                    DateUtils.formatDate(Date(left), DateFormatStyle.MINUTES_SECONDS)
            }
    }
}
