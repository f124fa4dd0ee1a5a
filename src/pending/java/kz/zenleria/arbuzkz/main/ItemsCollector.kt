package kz.zenleria.arbuzkz.main

import unnamed.FlowCollector
import unnamed.OI

class ItemsCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        // Any non-List value fails the cast; lists are wrapped in OI.O.
        collector.emit(OI.O(state as List<*>))
    }
}
