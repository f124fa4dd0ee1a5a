package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

class ItemsCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        // Any non-List value fails the cast; lists are passed on as immutable lists.
        collector.emit((state as List<*>).toImmutableList())
    }
}
