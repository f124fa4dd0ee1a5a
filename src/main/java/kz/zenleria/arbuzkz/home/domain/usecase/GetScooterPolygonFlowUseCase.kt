/*
 * Returns the store repository's scooter polygon flow unchanged whenever an instance is invoked.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

class GetScooterPolygonFlowUseCase(
    private val storeRepository: StoreRepository
) {
    operator fun invoke() = storeRepository.getScooterPolygonFlow()
}
