/*
 * Fetches CategoryData for a list of filters by delegating to
 * SearchRepository.getFilterSearchData. The Result is returned unchanged to the caller, whether it
 * succeeded or failed.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class GetSearchFilterDataUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(filters: List<Filter>): Result<CategoryData> {
        return repository.getFilterSearchData(filters)
    }
}
