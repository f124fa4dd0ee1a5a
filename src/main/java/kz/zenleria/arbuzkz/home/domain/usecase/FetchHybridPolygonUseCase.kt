/*
 * Fetches the hybrid polygon from the store repository and returns whatever that suspending call
 * returns.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

class FetchHybridPolygonUseCase(
    private val storeRepository: StoreRepository,
) {
    suspend operator fun invoke() = storeRepository.fetchHybridPolygon()
}
