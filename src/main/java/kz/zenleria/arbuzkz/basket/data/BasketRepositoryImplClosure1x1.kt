/*
 * Collects Unit signals and asks the repository to schedule its sync job for each one.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.FlowCollector

internal class BasketRepositoryImplClosure1x1(
    private val repository: BasketRepositoryImpl
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        repository.scheduleSyncJob()
    }
}
