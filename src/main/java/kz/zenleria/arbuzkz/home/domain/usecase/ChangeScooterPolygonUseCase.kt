/*
 * Hands a scooter polygon to the store repository in a single synchronous call that returns
 * nothing.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

class ChangeScooterPolygonUseCase(
    private val storeRepository: StoreRepository
) {

    operator fun invoke(polygonStore: PolygonStore) {
        storeRepository.setScooterPolygon(polygonStore)
    }
}
