/*
 * Wraps a source flow so that each collection passes values through NonNullCartCollector. Carts
 * that the repository reports as null objects never reach the collector.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BasketRepositoryImplSpecialInlinedFilterClosure<T>(
    private val source: Flow<T>,
    private val repository: BasketRepositoryImpl
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(NonNullCartCollector(collector, repository))
    }
}
