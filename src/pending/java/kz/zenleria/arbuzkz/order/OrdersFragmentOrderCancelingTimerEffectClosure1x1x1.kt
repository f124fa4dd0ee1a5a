/*
 * Completion handler for a Long flow that calls onCompletion for any cause, so normal end, error
 * and cancellation are handled alike.
 */
package kz.zenleria.arbuzkz.order

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersFragmentOrderCancelingTimerEffectClosure1x1x1(
    private val onCompletion: () -> Unit,
) : suspend FlowCollector<Long>.(Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>, cause: Throwable?) {
        onCompletion()
    }
}
