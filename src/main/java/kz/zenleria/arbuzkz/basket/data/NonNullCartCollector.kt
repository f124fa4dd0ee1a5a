/*
 * Passes upstream values on unless the repository's isNullObject check marks them as null-object
 * carts.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.basket.domain.entity.Cart

internal class NonNullCartCollector<T>(
    private val downstream: FlowCollector<T>,
    private val repository: BasketRepositoryImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast to Cart throws before any check for values of another type.
        if (repository.isNullObject((value as Cart))) return
        downstream.emit(value)
    }
}
