/*
 * Fetches the hybrid polygon through the store repository's remote call and passes its Result back
 * as is, adding no handling of its own.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

class GetHybridPolygonRemoteUseCase(
    private val storeRepository: StoreRepository
) {
    suspend operator fun invoke(): Result<HybridPolygon> = storeRepository.getHybridPolygonRemote()
}
