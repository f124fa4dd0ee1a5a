/*
 * Exposes the repository's city list as an invokable use case and returns its Result unchanged,
 * with no added handling.
 */
package kz.zenleria.arbuzkz.store.domain.usecase

import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

class GetCityListUseCase(
        private val repository: StoreRepository
) {

    suspend operator fun invoke(): Result<List<City>> {
        val result = repository.getCityList()
        return result
    }

}
