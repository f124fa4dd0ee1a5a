/*
 * Adapts a no-argument callback to the flow completion handler shape, so it runs on every
 * completion and ignores both the collector and the cause.
 */
package kz.zenleria.arbuzkz.order.list

import kotlinx.coroutines.flow.FlowCollector

internal class OrdersFragmentOrderCancelingTimerEffectClosure1x1(
    private val onCompletion: () -> Unit
) : suspend (FlowCollector<Long>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Long>, cause: Throwable?) {
        onCompletion()
    }
}
