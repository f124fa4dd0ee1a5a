package kz.zenleria.arbuzkz.order.list

import unnamed.oo0

internal class OrdersFragmentOrderCancelingTimerEffectClosure1x1(
    private val onCompletion: () -> Unit
) : suspend (oo0<Long>, Throwable?) -> Unit {

    /**
     * Runs the completion callback whether the timer flow ended normally, was cancelled or failed;
     * the collector and cause are ignored.
     */
    override suspend fun invoke(collector: oo0<Long>, cause: Throwable?) {
        onCompletion()
    }
}
