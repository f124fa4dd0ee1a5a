/*
 * Maps each emitted session address to its express value, forwarding null when the address is
 * null.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress

class BasketViewModelMap5Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val express = (value as SessionAddress?)?.express
        downstream.emit(express)
    }
}
