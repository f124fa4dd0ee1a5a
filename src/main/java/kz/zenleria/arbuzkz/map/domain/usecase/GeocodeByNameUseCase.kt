/*
 * Passes a free-text address query and store id unchanged to GeoRepository.getAddressByName and
 * returns its Result of candidate addresses as it is.
 */
package kz.zenleria.arbuzkz.map.domain.usecase

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.repository.GeoRepository

class GeocodeByNameUseCase(
    private val repository: GeoRepository,
) {
    suspend operator fun invoke(
        query: String,
        storeId: String,
    ): Result<List<GeoAddress>> {
        return repository.getAddressByName(query, storeId)
    }
}
